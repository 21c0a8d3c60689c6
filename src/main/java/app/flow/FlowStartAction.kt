package app.flow

import kotlinx.coroutines.flow.FlowCollector
import resource.Loading

/**
 * onStart action of the use-case flows: the screen gets [Loading] before the request runs.
 */
class FlowStartAction : suspend (FlowCollector<Loading>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Loading>) {
        collector.emit(Loading())
    }
}
