package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push;

/**
 * Immutable value with two flags. Equality and hash both cover exactly these two fields.
 */
public final class SettingsNotificationPushUiState {

    public final boolean isLoading;
    public final boolean notificationPushConsent;

    /**
     * Starts in the loading state with consent off.
     */
    public SettingsNotificationPushUiState() {
        this(0);
    }

    /**
     * The int argument is ignored. Every value gives loading true and consent false.
     */
    public SettingsNotificationPushUiState(final int i) {
        this(true, false);
    }

    public SettingsNotificationPushUiState(final boolean isLoading, final boolean notificationPushConsent) {
        this.isLoading = isLoading;
        this.notificationPushConsent = notificationPushConsent;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SettingsNotificationPushUiState))
            return false;
        final SettingsNotificationPushUiState that = (SettingsNotificationPushUiState) o;
        if (this.isLoading != that.isLoading)
            return false;
        return this.notificationPushConsent == that.notificationPushConsent;
    }

    @Override
    public final int hashCode() {
        // Example: (true, false) gives 1231 * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isLoading);
        result = (result * 31) + Boolean.hashCode(this.notificationPushConsent);
        return result;
    }

    @Override
    public final String toString() {
        return "SettingsNotificationPushUiState(" +
                "isLoading=" + this.isLoading +
                ", notificationPushConsent=" + this.notificationPushConsent +
                ')';
    }
}
