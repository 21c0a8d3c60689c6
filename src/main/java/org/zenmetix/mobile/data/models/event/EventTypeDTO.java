package org.zenmetix.mobile.data.models.event;

import enums.EnumEntries;

import helpers.EnumHelper;

import androidx.annotation.Keep;

/**
 * Only one constant, so getEntries always holds exactly one entry.
 */
@Keep
public enum EventTypeDTO {
    INSPIRATORIUM;

    private static final EnumEntries $ENTRIES = EnumHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
