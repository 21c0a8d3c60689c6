package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import t3.B_2

internal class AddOrEditEventViewLambda29(private val viewModel: AddOrEditEventViewModel, private val navigator: B_2) : Function1<Boolean, Unit> {

    override fun invoke(withFunding: Boolean) {
        val repository = viewModel.repository
        // The flag is stored in both cases; only turning funding on passes the
        // eventsFundingConditions route.
        repository.setEvent(repository.event.value.copy(withFunding = withFunding))
        if (withFunding) {
            B_2.s(navigator, "eventsFundingConditions", null, 6)
        }
    }
}
