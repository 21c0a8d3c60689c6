package app.event

import app.result.AvatarResult
import app.result.ErrorResource
import app.result.LoadingResult
import app.result.Resource
import app.state.IdleState
import app.state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val dataSource: ServiceBundle,
    // Identifies the originating call site; every kind maps results the same way.
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Resource throws ClassCastException here. An error with a null
        // message is mapped with an empty string instead.
        val mapped = when (val resource = value as Resource) {
            is ErrorResource -> {
                dataSource.localStore.mapError(resource.code, resource.message ?: "")
            }
            is AvatarResult<*> -> SuccessState
            LoadingResult -> IdleState
        }
        downstream.emit(mapped)
    }
}
