/*
 * The eight states an event can be in. getEntries follows declaration order, so reordering the
 * constants changes both the entry order and the ordinals.
 */
package org.zenmetix.mobile.data.models.event;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum EventStatusDTO {
    CREATED,
    PARENT_ACCEPTANCE,
    PARENT_REJECTED,
    MODERATOR_ACCEPTANCE,
    MODERATOR_REJECTED,
    PUBLISHED,
    CANCELED,
    ANNULLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
