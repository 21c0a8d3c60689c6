/*
 * Emits the label inside the consent button: one text whose string resource id depends on whether
 * state.listMapUserItemModel has exactly one entry, drawn by a4_2.b with a style built from
 * body1Style and buttonTextColor.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import L.A0_2
import a1.L_2
import app.ui.a4_2
import h0.m_2
import h0.q_2
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState
import org.zenmetix.mobile.ui.theme.buttonTextColor

internal class ConsentButtonContentLambda(
    private val state: MapConsentToTheVisibilityOfChildrenOnTheMapUiState
) : (A0_2, m_2, Int) -> Unit {
    override fun invoke(
        p1: A0_2,
        p2: m_2,
        p3: Int
    ) {
        // With p3 = 0x10 the mask gives 16, and if C() is also true only P() runs; p3 = 0x11 gives
        // 17, so the label is always built.
        if ((p3 and 0x51) == 16 && (p2 as q_2).C()) {
            (p2 as q_2).P()
        } else {
            // Singular or plural label, depending on the number of children
            val text = M6.b_2.c0(
                p2,
                if (state.listMapUserItemModel.size == 1) 2131952336 else 2131953336
            )
            // Only body1Style and buttonTextColor carry real values; every other argument up to
            // the final bitmask is zero or null.
            val style = L_2.a(body1Style, buttonTextColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
            a4_2.b(
                text,
                androidx.compose.foundation.layout.a_2.l(t0.n_2.t, 8f),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                p2,
                48, 0, 65532
            )
        }
    }
}
