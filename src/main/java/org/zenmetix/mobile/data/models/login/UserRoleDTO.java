package org.zenmetix.mobile.data.models.login;

import enums.EnumEntries;

import helpers.EnumHelper;

import androidx.annotation.Keep;

/**
 * Constant names are lower case. Renaming one changes its name() string.
 */
@Keep
public enum UserRoleDTO {
    student,
    parent,
    employee,
    admin;

    private static final EnumEntries $ENTRIES = EnumHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
