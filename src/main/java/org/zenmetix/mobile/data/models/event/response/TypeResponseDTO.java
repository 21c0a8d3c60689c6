/*
 * Three response types. getEntries returns cached entries built once from values(), in declaration
 * order.
 */
package org.zenmetix.mobile.data.models.event.response;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum TypeResponseDTO {

    COMMUNITY,
    MODERATOR,
    SLEEPOVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
