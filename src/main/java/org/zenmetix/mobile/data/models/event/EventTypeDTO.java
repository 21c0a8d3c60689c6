/*
 * Holds a single event type. getEntries returns entries built once from values().
 */
package org.zenmetix.mobile.data.models.event;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum EventTypeDTO {
    INSPIRATORIUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
