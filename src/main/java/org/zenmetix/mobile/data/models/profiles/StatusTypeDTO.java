/*
 * Three status values; $ENTRIES is built once from values() when the class loads, and getEntries
 * returns that same list.
 */
package org.zenmetix.mobile.data.models.profiles;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum StatusTypeDTO {
    PENDING,
    ACCEPTED,
    REJECTED;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
