package org.zenmetix.mobile.ui.common;

import a.a_2;

import a1.C_2;
import a1.I_2;
import a1.L_2;
import a1.x_2;

import f1.z_2;

import l1.f_2;
import l1.g_2;
import l1.j_2;

import org.zenmetix.mobile.ui.theme.ColorKt;
import org.zenmetix.mobile.ui.theme.FontKt;

/**
 * Shared text styles. Every one uses FontKt.fontFamily with weight z_2.B or z_2.y.
 */
public final class TextStyleKt {
    /**
     * Only the heading styles pass a colour (onSurface). Their last argument is 15073240, one less
     * than the others' 15073241. Their a_2.w pairs are 24/31 and 20/26.
     */
    public static final L_2 heading1Style = new L_2(ColorKt.onSurface, a_2.w(24), z_2.B, FontKt.fontFamily, 0L, 0, a_2.w(31), new x_2(), new g_2(f_2.a, 0), 15073240);
    public static final L_2 heading2Style = new L_2(ColorKt.onSurface, a_2.w(20), z_2.B, FontKt.fontFamily, 0L, 0, a_2.w(26), new x_2(), new g_2(f_2.a, 0), 15073240);
    /**
     * Here the second a_2.w value is 1.5 times the first, as in 16 and 24 or 14 and 21.
     */
    public static final L_2 caption1Style = new L_2(0L, a_2.w(16), z_2.y, FontKt.fontFamily, 0L, 0, a_2.w(24), new x_2(), new g_2(f_2.a, 0), 15073241);
    public static final L_2 body1Style = new L_2(0L, a_2.w(16), z_2.B, FontKt.fontFamily, 0L, 0, a_2.w(24), new x_2(), new g_2(f_2.a, 0), 15073241);
    public static final L_2 caption2Style = new L_2(0L, a_2.w(14), z_2.y, FontKt.fontFamily, 0L, 0, a_2.w(21), new x_2(), new g_2(f_2.a, 0), 15073241);
    public static final L_2 body2Style = new L_2(0L, a_2.w(14), z_2.B, FontKt.fontFamily, 0L, 0, a_2.w(21), new x_2(), new g_2(f_2.a, 0), 15073241);
    public static final L_2 label1Style = new L_2(0L, a_2.w(12), z_2.y, FontKt.fontFamily, 0L, 0, a_2.w(18), new x_2(), new g_2(f_2.a, 0), 15073241);

    static {
        // Built but never stored.
        new L_2(0L, a_2.w(12), z_2.B, FontKt.fontFamily, 0L, 0, a_2.w(18), new x_2(), new g_2(f_2.a, 0), 15073241);
    }

    public static final L_2 label2Style = new L_2(0L, a_2.w(10), z_2.y, FontKt.fontFamily, 0L, 0, a_2.w(15), new x_2(), new g_2(f_2.a, 0), 15073241);

    // Bit 0 of the mask selects the default colour, bit 1 the default decoration.
    public static I_2 createTextStyle$default(int i, long j10) {
        // When bit 0 is clear, the caller's j10 is kept.
        if ((i & 1) != 0) {
            j10 = ColorKt.primary;
        }
        // Stays null when bit 1 is clear.
        j_2 textDecoration = null;
        if ((i & 2) != 0) {
            textDecoration = j_2.c;
        }
        C_2 spanStyle = new C_2(j10, 0L, null, null, null, null, null, 0L, null, null, null, 0L, textDecoration, null, 61438);
        // Only the span part is set, and the other three arguments stay null.
        return new I_2(spanStyle, null, null, null);
    }

    public static final L_2 getBody1Style() {
        return body1Style;
    }

    public static final L_2 getBody2Style() {
        return body2Style;
    }

    public static final L_2 getCaption1Style() {
        return caption1Style;
    }

    public static final L_2 getCaption2Style() {
        return caption2Style;
    }

    public static final L_2 getHeading2Style() {
        return heading2Style;
    }
}
