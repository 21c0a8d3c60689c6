/*
 * Toggles one date's checkbox and recomputes the select-all flag. Both values are written back to
 * the view model's state in one update.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff

import app.util.replaceIf
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState

internal class UpdateCheckStateFunction(private val viewModel: SignOffPeriodicEventViewModel) :
    (Int, Boolean) -> Unit {
    override fun invoke(datesId: Int, isChecked: Boolean) {
        val dates = viewModel.uiState.value.dates
        // An unknown id returns without any change. A matching date is treated as Selectable.
        val date = dates
            .firstOrNull { it.id == datesId }
            .let { it as EventDateState.Selectable? } ?: return
        val selected = viewModel.uiState.value.dates.replaceIf(date.withChecked(isChecked)) {
            it.id == datesId
        }
        // This is true only when every Selectable row is checked. For example, if A is checked,
        // checking B gives true, and unchecking either gives false.
        val isAllCheckboxSelected = selected.filterIsInstance<EventDateState.Selectable>()
            .all { it.isChecked }
        viewModel.uiState.update { it.copy(dates = selected, isAllCheckboxSelected = isAllCheckboxSelected) }
    }
}
