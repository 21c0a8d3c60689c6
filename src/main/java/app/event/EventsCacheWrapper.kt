package app.event

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import participation.ParticipationResult
import resource.Resource

/**
 * Turns the results of a join or quit request ([cachedFlow]) into [ParticipationResult]s: loading,
 * success, refused dates (read from the error body by the bundle's error parser) or failure.
 * [dedicatedFor] says which request it wraps: 0 join, 1 quit.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EventsCacheWrapper(
    private val cachedFlow: Flow<Resource<ParticipationResult>>,
    private val serviceBundle: ServiceBundle,
    private val dedicatedFor: Int
) : AbstractFlow<ParticipationResult>() {
    override suspend fun collectSafely(collector: FlowCollector<ParticipationResult>) {
        cachedFlow.collect(StateMappingCollector(collector, serviceBundle, dedicatedFor))
    }
}
