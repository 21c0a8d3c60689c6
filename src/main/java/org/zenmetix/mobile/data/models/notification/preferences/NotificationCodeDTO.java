/*
 * Two notification codes declared in snake_case, which name() returns as written. getEntries
 * follows declaration order.
 */
package org.zenmetix.mobile.data.models.notification.preferences;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum NotificationCodeDTO {
    event_new_participant,
    event_new_interests_event_in_the_area;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
