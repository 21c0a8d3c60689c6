/*
 * Handles the funding switch: the new checked state is first written into the repository's event,
 * and only turning it on also opens eventsFundingConditions; turning it off just saves the state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda29(private val viewModel: AddOrEditEventViewModel, private val navigator: NavHostController) : Function1<Boolean, Unit> {

    override fun invoke(withFunding: Boolean) {
        val repository = viewModel.repository
        repository.setEvent(repository.event.value.copy(isEventFundingSwitchChecked = withFunding))
        if (withFunding) {
            navigator.navigate("eventsFundingConditions")
        }
    }
}
