/*
 * Re-invokes AddOrEditEventView with the captured navigator, both Boolean states, the view model
 * and the given composer, passing changed with its lowest bit set through d_2.c0; the incoming
 * flags argument is ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import h0.Z_2
import h0.d_2
import h0.m_2
import t3.B_2

internal class AddOrEditEventViewLambda31(private val navigator: B_2, private val firstState: Z_2<Boolean>, private val secondState: Z_2<Boolean>, private val viewModel: AddOrEditEventViewModel, private val changed: Int) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, flags: Int) {
        AddOrEditEventView(navigator, firstState, secondState, viewModel, composer, d_2.c0(changed or 1))
    }
}
