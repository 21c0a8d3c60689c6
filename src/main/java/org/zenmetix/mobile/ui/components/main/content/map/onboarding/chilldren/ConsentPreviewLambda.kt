/*
 * Renders MapConsentToTheVisibilityOfChildrenOnTheMapContentView with a default-constructed state
 * and null callbacks. Afterwards, if composer.u() returns a scope, a new ConsentPreviewLambda
 * built from the computed flags is stored in its d field.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import h0.d_2
import h0.m_2
import h0.o0_2
import h0.q_2
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState

internal class ConsentPreviewLambda(
    private val changed: Int
) : (m_2, Int) -> Unit {
    override fun invoke(
        p1: m_2,
        p2: Int
    ) {
        // changed or 1 always has its lowest bit set before d_2.c0 turns it into flags; for
        // example, changed 0 becomes 1.
        val flags = d_2.c0(changed or 1)
        val composer = p1 as q_2
        composer.Y(936382602)
        if (flags == 0 && composer.C()) {
            composer.P()
        } else {
            MapConsentToTheVisibilityOfChildrenOnTheMapContentView(
                MapConsentToTheVisibilityOfChildrenOnTheMapUiState(),
                null,
                null,
                null,
                null,
                null,
                composer,
                8,
                62
            )
        }
        val scope: o0_2? = composer.u()
        if (scope != null) {
            scope.d = ConsentPreviewLambda(flags)
        }
    }
}
