/*
 * Value type pairing one page of notification items with a flag for whether a further page exists,
 * with equality, hashing and text form over both fields.
 */
package app.notification;

import java.util.ArrayList;

public final class NotificationPagingResult {
    public final ArrayList<NotificationItemModel> list;
    public final boolean isNextPage;

    public NotificationPagingResult(ArrayList<NotificationItemModel> list, boolean isNextPage) {
        this.list = list;
        this.isNextPage = isNextPage;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NotificationPagingResult)) {
            return false;
        } else {
            NotificationPagingResult other = (NotificationPagingResult) object;
            // Lists are compared element by element through ArrayList.equals, so two results with
            // equal items in the same order match.
            if (!this.list.equals(other.list)) {
                return false;
            } else {
                return this.isNextPage == other.isNextPage;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.list.hashCode();
        // Folds in the flag as result*31 plus its hash, so results that are equal always hash
        // equally.
        result = result * 31 + Boolean.hashCode(this.isNextPage);
        return result;
    }

    @Override
    public final String toString() {
        return "NotificationPagingResult(list=" + this.list + ", isNextPage=" + this.isNextPage + ")";
    }
}
