package org.zenmetix.mobile.ui.theme;

import androidx.compose.foundation.layout.c_2;

import ui.ModifierCompanion;

public final class SizeKt {
    static {
        // Runs once, when this class is initialized, not on each use.
        c_2.p(ModifierCompanion.INSTANCE, 40, 22);
    }
}
