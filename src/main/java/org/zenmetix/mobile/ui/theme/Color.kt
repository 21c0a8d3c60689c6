package org.zenmetix.mobile.ui.theme;

import graphics.RectangleShapes;

import material.ComponentColorDefaults;
import material.ComponentColors;

import runtime.Composer;
import runtime.ComposerImpl;

/**
 * Theme color constants, each built once at class load; names are numbered rather than
 * descriptive, so check every use before changing a value.
 */
public final class ColorKt {
    /**
     * Literals carry the L suffix because values such as 4294572795 exceed the int maximum of
     * 2147483647.
     */
    public static final long color03 = RectangleShapes.color(4294572795L);
    public static final long color04 = RectangleShapes.color(4294178038L);
    public static final long color05 = RectangleShapes.color(4293257195L);
    public static final long color06 = RectangleShapes.color(4291941851L);
    public static final long color07 = RectangleShapes.color(4288455599L);
    public static final long color08 = RectangleShapes.color(4285231744L);
    public static final long color12 = RectangleShapes.color(4293518558L);
    public static final long color18 = RectangleShapes.color(4292603903L);
    public static final long color20 = RectangleShapes.color(4279719858L);
    public static final long color21 = RectangleShapes.color(4279320450L);
    public static final long color22 = RectangleShapes.color(4294963659L);
    public static final long color23 = RectangleShapes.color(4294954307L);
    public static final long color31 = RectangleShapes.color(2569414182L);
    /**
     * Assigned in the static block below, which runs after every field initializer declared above
     * it.
     */
    public static final long color33;
    public static final long color34;
    public static final long color01 = RectangleShapes.color(4294967295L);
    public static final long color02 = RectangleShapes.color(2835349503L);
    public static final long color09 = RectangleShapes.color(4294571507L);
    public static final long color16 = RectangleShapes.color(4292931071L);
    public static final long color19 = RectangleShapes.color(4287277028L);
    public static final long color24 = RectangleShapes.color(4294225477L);
    public static final long color25 = RectangleShapes.color(4293326833L);
    public static final long color26 = RectangleShapes.color(4292673487L);
    public static final long color27 = RectangleShapes.color(4292146121L);
    public static final long color32 = RectangleShapes.color(4280690214L);
    public static final long color10 = RectangleShapes.color(4294108896L);
    public static final long color11 = RectangleShapes.color(4285553479L);
    public static final long color13 = RectangleShapes.color(4294929152L);
    public static final long color14 = RectangleShapes.color(4294895079L);
    public static final long color15 = RectangleShapes.color(4293547612L);
    public static final long color17 = RectangleShapes.color(4291022816L);
    public static final long color28 = RectangleShapes.color(4285585482L);
    public static final long color29 = RectangleShapes.color(4283789854L);
    public static final long color30 = RectangleShapes.color(4278366325L);

    static {
        RectangleShapes.color(4294309365L);
        RectangleShapes.color(4291354867L);
        // Only this color goes through the int overload; 1410416514 fits in an int, unlike the
        // long literals above.
        color33 = RectangleShapes.colorFromInt(1410416514);
        color34 = RectangleShapes.color(4282997108L);
    }

    /**
     * Getters return the same values as the public fields, so either may be read.
     */
    public static final long getColor19() {
        return color19;
    }

    public static final long getColor16() {
        return color16;
    }

    public static final long getColor20() {
        return color20;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor10() {
        return color10;
    }

    public static final long getColor09() {
        return color09;
    }

    public static final long getColor05() {
        return color05;
    }

    public static final long getColor07() {
        return color07;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor28() {
        return color28;
    }

    public static final long getColor14() {
        return color14;
    }

    public static final long getColor15() {
        return color15;
    }

    public static final long getColor01() {
        return color01;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor23() {
        return color23;
    }

    /**
     * Casts composer to ComposerImpl, so any other Composer type throws ClassCastException here.
     */
    public static final ComponentColors buildColorScheme(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every startGroup must meet the endGroup below; an early return added between them would
        // leave the group open.
        composerImpl.startGroup(1490773499);
        ComponentColorDefaults defaults = ComponentColorDefaults.INSTANCE;
        // The same accent color fills two adjacent slots of the scheme.
        long accent = color15;
        ComponentColors colors = ComponentColorDefaults.colors(0L, 0L, 0L, color19, color06, 0L, accent, accent, composerImpl, 2080352255);
        composerImpl.endGroup(false);
        return colors;
    }
}
