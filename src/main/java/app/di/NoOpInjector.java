package app.di;

/**
 * Declares no members and only joins the two interface types.
 */
public final class NoOpInjector implements c8.a_2, gb.a_2 {
}
