package app.eventfilter;

/**
 * The app-wide selection holder the DI builds once; no screen reads anything from it yet.
 */
public final class SelectionState {
}
