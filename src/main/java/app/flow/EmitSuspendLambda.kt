package app.flow

import app.signal.Signal
import kotlinx.coroutines.flow.FlowCollector

// Emits the Signal instance to the collector it runs on.
val EmitSuspendLambda: suspend FlowCollector<Signal>.() -> Unit = {
    emit(Signal)
}
