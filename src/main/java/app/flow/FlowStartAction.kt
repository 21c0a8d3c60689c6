package app.flow

import kotlinx.coroutines.flow.FlowCollector
import resource.Loading
import resource.Resource

/**
 * onStart action of the use-case flows: the screen gets [Loading] before the request runs.
 */
class FlowStartAction : suspend (FlowCollector<Resource<Nothing>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Nothing>>) {
        collector.emit(Loading())
    }
}
