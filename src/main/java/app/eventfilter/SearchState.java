package app.eventfilter;

import app.avatar.AvatarSource;

/**
 * Przechowuje bieżący [AvatarSource].
 */
public final class SearchState {

    /**
     * Starts as null until a value is assigned.
     */
    public AvatarSource state;

}
