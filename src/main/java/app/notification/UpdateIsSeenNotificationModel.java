/*
 * Immutable value carrying a seen flag and counts of unread notifications and unread messages,
 * with field-by-field equality, a matching hash and a readable text form.
 */
package app.notification;

public final class UpdateIsSeenNotificationModel {
    public final boolean isSeen;
    public final int unreadNotifications;
    public final int unreadMessages;

    public UpdateIsSeenNotificationModel(boolean isSeen, int unreadNotifications, int unreadMessages) {
        this.isSeen = isSeen;
        this.unreadNotifications = unreadNotifications;
        this.unreadMessages = unreadMessages;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateIsSeenNotificationModel)) {
            return false;
        } else {
            UpdateIsSeenNotificationModel other = (UpdateIsSeenNotificationModel) object;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.isSeen != other.isSeen) {
                return false;
            } else if (this.unreadNotifications != other.unreadNotifications) {
                return false;
            } else {
                return this.unreadMessages == other.unreadMessages;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the flag's hash and folds in each count as result*31+value. Example: true,
        // 2, 3 gives 1231, then 1231*31+2 = 38163, then 38163*31+3 = 1183056.
        int result = Boolean.hashCode(this.isSeen);
        result = result * 31 + Integer.hashCode(this.unreadNotifications);
        result = result * 31 + Integer.hashCode(this.unreadMessages);
        return result;
    }

    @Override
    public final String toString() {
        return "UpdateIsSeenNotificationModel(isSeen=" + this.isSeen + ", unreadNotifications=" + this.unreadNotifications + ", unreadMessages=" + this.unreadMessages + ")";
    }
}
