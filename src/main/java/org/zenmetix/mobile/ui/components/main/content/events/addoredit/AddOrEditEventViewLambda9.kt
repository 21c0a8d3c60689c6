/*
 * Save action: calls onSave on the view model, then invokes the lastSendToApi function held in the
 * current uiState value, in that order.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.state.AddEventUiState

internal class AddOrEditEventViewLambda9(private val viewModel: AddOrEditEventViewModel, private val uiState: MutableState<AddEventUiState>) : Function0<Unit> {

    override fun invoke() {
        viewModel.onSave()
        uiState.value.lastSendToApi.invoke()
    }
}
