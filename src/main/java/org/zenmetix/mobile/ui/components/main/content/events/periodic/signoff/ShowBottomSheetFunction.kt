/*
 * Opens a bottom sheet of the given type on the sign-off screen. It logs an analytics event, then
 * writes the type into the view model's shared state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff

import analytics.Analytics
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType

internal class ShowBottomSheetFunction(private val viewModel: SignOffPeriodicEventViewModel) :
    (SignUpPeriodicEventSheetType) -> Unit {
    override fun invoke(type: SignUpPeriodicEventSheetType) {
        Analytics.logEvent("cyclical_event_join_more_information")
        // A non-null showBottomSheet is what marks the sheet as open.
        viewModel.uiState.update { it.copy(showBottomSheet = type) }
    }
}
