package app.flow

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion action of the use-case flows: a request that ended by an exception (not a
 * cancellation) is logged; the exception still reaches the collector.
 */
class FlowCompletionAction : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        if (cause != null && cause !is CancellationException) {
            Log.w("FlowCompletionAction", "Request failed", cause)
        }
    }
}
