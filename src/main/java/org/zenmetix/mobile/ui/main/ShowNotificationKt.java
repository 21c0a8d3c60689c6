package org.zenmetix.mobile.ui.main;

/**
 * Holder class that declares no members.
 */
public final class ShowNotificationKt {
}
