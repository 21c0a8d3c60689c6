package org.zenmetix.mobile.data.models.profiles;

import E8.a_2;

import G4.g_2;

import androidx.annotation.Keep;

@Keep
public enum StatusTypeDTO {
    PENDING,
    ACCEPTED,
    REJECTED;

    private static final a_2 $ENTRIES;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once from values(), which keeps declaration order, so reordering the constants
        // changes it.
        $ENTRIES = g_2.n(values());
    }
}
