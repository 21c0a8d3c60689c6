/*
 * Shared single instance that asks the input method manager to start stylus handwriting for the
 * given view and adds no other logic.
 */
package app.textinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class StylusHandwritingStarter {
    public static final StylusHandwritingStarter INSTANCE = new StylusHandwritingStarter();

    public final void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }
}
