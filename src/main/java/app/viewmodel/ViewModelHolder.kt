package app.viewmodel

import app.event.SchoolClassFlow
import app.event.ServiceBundle
import app.eventfilter.SearchState
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import app.schoolclass.model.SchoolClassesModel
import app.usecase.ResultCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import resource.Resource

/**
 * The school's classes for the event recipients pickers and the map's class filter: loaded from
 * the server once, then served from the bundle's [SearchState].
 */
class ViewModelHolder(val serviceBundle: ServiceBundle) {

    /** Where the loaded classes are kept. */
    val state: SearchState get() = serviceBundle.schoolClassesDataSource

    fun schoolClasses(): Flow<Resource<SchoolClassesModel>> =
        flow<Resource<SchoolClassesModel>> {
            if (state.state != null) ResultCollector(this@ViewModelHolder).collect(this)
            else SchoolClassFlow(serviceBundle)(this)
        }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The classes, as the groups step and the map's class filter call them. */
    fun eventFlow(): Flow<Resource<SchoolClassesModel>> = schoolClasses()
}
