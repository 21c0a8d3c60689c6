package app.flow

import resource.Loading
import kotlinx.coroutines.flow.FlowCollector

// Emits Loading to the collector it runs on.
val EmitSuspendLambda: suspend FlowCollector<Any>.() -> Unit = {
    emit(Loading())
}
