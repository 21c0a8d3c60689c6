package app.flow

import kotlinx.coroutines.flow.FlowCollector
import resource.Loading

/**
 * onStart action of the use-case flows: the screen gets [Loading] before the request runs.
 */
class FlowStartAction : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(Loading())
    }
}
