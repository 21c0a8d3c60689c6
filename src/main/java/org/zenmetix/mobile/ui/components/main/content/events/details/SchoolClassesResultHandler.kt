/*
 * Handles the school classes request that runs before the event details load. Loading sets the
 * spinner, a result is stored and then starts getEventDetails, and an error opens a retry dialog.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import kotlinx.coroutines.flow.update
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource as ResourceResult
import app.schoolclass.model.SchoolClassesModel as SchoolClasses

class SchoolClassesResultHandler(
    private val viewModel: EventDetailsViewModel,
) {

    suspend fun handle(it: ResourceResult<SchoolClasses>) {
        when (it) {
            is Loading -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is AvatarResult -> {
                // This is stored first because EventDetailsLoadedHandler puts flow_uiEvent into
                // the details item it builds after the event loads.
                viewModel.flow_uiEvent = it.data
                viewModel.getEventDetails()
            }

            is ErrorResource -> {
                viewModel.setDialogAction(action = LoadSchoolClassesAction(viewModel))
            }
        }
    }
}
