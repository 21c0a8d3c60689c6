/*
 * Four user roles declared in lowercase, so name() returns those lowercase spellings.
 */
package org.zenmetix.mobile.data.models.login;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum UserRoleDTO {
    student,
    parent,
    employee,
    admin;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
