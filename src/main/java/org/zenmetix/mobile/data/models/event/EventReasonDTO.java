/*
 * Closed set of four event reasons. getEntries returns entries built once from values(), so they
 * follow declaration order.
 */
package org.zenmetix.mobile.data.models.event;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum EventReasonDTO {
    BAD_WEATHER,
    NOT_ENOUGH_PARTICIPANTS,
    RANDOM_REASON,
    OTHER_REASON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
