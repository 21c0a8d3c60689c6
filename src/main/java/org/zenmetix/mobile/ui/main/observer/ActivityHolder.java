/*
 * Mutable holder for one Activity reference, null until something assigns it.
 */
package org.zenmetix.mobile.ui.main.observer;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;
}
