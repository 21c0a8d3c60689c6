/*
 * Turns a notification bundle into a navigation route string.
 */
package org.zenmetix.mobile.ui.main;

import android.os.Bundle;

public final class SetFirebaseNavigationKt {
    public static final String getNotificationRoute(Bundle bundle) {
        String str;
        // A null bundle or a missing key both become the empty string, so they take the default
        // route.
        if (bundle == null || (str = bundle.getString("notification_code")) == null) {
            str = "";
        }
        // Only this exact code adds openIntercom=true.
        if (str.equals("intercom_conversation_admin_replied")) {
            return "homeNotificationsView?openedFromPushNotification=true&openIntercom=true";
        }
        return "homeNotificationsView?openedFromPushNotification=true";
    }
}
