package org.zenmetix.mobile.data.models.event.response;

import enums.EnumEntries;

import helpers.EnumHelper;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
public enum  EventOrganizationNameDTO {
    MEETING_CENTER,
    ROBOTICS_CENTER;

    private static final EnumEntries $ENTRIES = EnumHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
