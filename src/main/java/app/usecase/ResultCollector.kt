/*
 * Emits the classes already held in the view model's state, wrapped as AvatarResult, without
 * making any request.
 */
package app.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.schoolclass.model.SchoolClassesModel
import app.viewmodel.ViewModelHolder
import resource.AvatarResult
import resource.Resource

class ResultCollector(
    val viewModel: ViewModelHolder
) {

    /**
     * Emits exactly once each time it is called.
     */
    suspend fun collect(collector: FlowCollector<Resource<SchoolClassesModel>>) {
        // Throws if no classes were loaded yet.
        collector.emit(AvatarResult(viewModel.state.state!!))
    }

}
