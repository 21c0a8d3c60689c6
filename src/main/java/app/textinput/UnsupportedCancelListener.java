/*
 * Cancellation listener whose onCancel always throws a NullPointerException, because throwing null
 * does that in Java.
 */
package app.textinput;

import android.os.CancellationSignal;

public final class UnsupportedCancelListener implements CancellationSignal.OnCancelListener {

    @Override
    public final void onCancel() {
        throw null;
    }
}
