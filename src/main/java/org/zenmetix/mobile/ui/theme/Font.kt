package org.zenmetix.mobile.ui.theme;

import fonts.ResourceFonts;

import text.FontEntry;
import text.ListFontFamily;
import text.Weight;

import collections.ArrayUtils;

public final class FontKt {
    /**
     * Eight entries; resource 2131296258 appears five times with different weights, so those
     * weights all resolve to one resource.
     */
    public static final ListFontFamily fontFamily = new ListFontFamily(ArrayUtils.asList(new FontEntry[]{ResourceFonts.font(2131296263, null, 0, 14), ResourceFonts.font(2131296257, Weight.SEMI_BOLD, 0, 12), ResourceFonts.font(2131296259, Weight.BOLD, 0, 12), ResourceFonts.font(2131296264, Weight.LIGHT, 1, 8), ResourceFonts.font(2131296258, Weight.SEMI_BOLD, 1, 8), ResourceFonts.font(2131296258, Weight.NORMAL, 1, 8), ResourceFonts.font(2131296258, Weight.BOLD, 1, 8), ResourceFonts.font(2131296258, Weight.MEDIUM, 1, 8)}));
}
