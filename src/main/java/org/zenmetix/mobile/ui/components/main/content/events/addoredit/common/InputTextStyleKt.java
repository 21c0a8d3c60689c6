package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common;

import a1.L_2;

import h0.m_2;
import h0.q_2;

import org.zenmetix.mobile.ui.common.TextStyleKt;
import org.zenmetix.mobile.ui.theme.ColorKt;

public final class InputTextStyleKt {
  public static final L_2 inputTextStyle(m_2 $composer) {
    // Any m_2 that is not a q_2 throws ClassCastException here.
    q_2 composerImpl = (q_2) $composer;
    composerImpl.W(1015172913);

    // Caption style recoloured for input text
    L_2 style = L_2.a(
        TextStyleKt.caption2Style,
        ColorKt.inputTextColor,
        0L,
        null,
        null,
        0L,
        null,
        0,
        0L,
        null,
        null,
        16777214
    );

    // Reached only if L_2.a returns; an exception there skips this call.
    composerImpl.p(false);
    return style;
  }
}
