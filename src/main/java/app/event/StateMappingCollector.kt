/*
 * Converts each incoming Resource into a ParticipationResult and passes it to a downstream
 * collector. Errors are translated through dataSource.localStore.mapError, and any AvatarResult
 * becomes Success whatever its payload.
 */
package app.event

import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResult
import resource.Resource
import participation.ParticipationResult
import participation.ParticipationResult.Loading as IdleState
import participation.ParticipationResult.Success as SuccessState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(
    private val downstream: FlowCollector<ParticipationResult>,
    private val dataSource: ServiceBundle,
    // Identifies the originating call site; every kind maps results the same way.
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Resource, including null, makes the cast throw. The when needs no
        // else only because these three branches cover every Resource subtype.
        val mapped = when (val resource = value as Resource<*>) {
            is ErrorResource -> {
                // A null message is passed as an empty string, and the code is forwarded
                // unchanged.
                dataSource.localStore.mapError(resource.code, resource.message ?: "")
            }
            is AvatarResult<*> -> SuccessState
            is LoadingResult -> IdleState
        }
        // Each upstream value produces one downstream emission, in the same order.
        downstream.emit(mapped)
    }
}
