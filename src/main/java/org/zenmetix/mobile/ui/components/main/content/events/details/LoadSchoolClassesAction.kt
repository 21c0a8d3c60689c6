/*
 * Dialog action that restarts the school classes request. It passes every emitted result to a new
 * SchoolClassesResultHandler and collects in viewModelScope.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadSchoolClassesAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {

    override fun invoke() {
        // Each invoke launches a separate collection, which lasts until viewModelScope is cleared.
        viewModel.schoolClassesSource.schoolClasses()
            .onEach { result ->
                SchoolClassesResultHandler(viewModel).handle(result)
            }
            .launchIn(viewModel.viewModelScope)
    }

}
