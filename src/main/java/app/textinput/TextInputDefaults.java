/*
 * Exposes the default session dispatcher as a shared static constant.
 */
package app.textinput;

public abstract class TextInputDefaults {
    public static final SessionDispatcher DefaultSessionDispatcher = SessionDispatcher.DEFAULT;
}
