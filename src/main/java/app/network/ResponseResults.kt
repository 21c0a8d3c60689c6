package app.network

import kotlinx.coroutines.flow.FlowCollector
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import retrofit2.Response

/**
 * Emits one result for [response]: the error (the error body's text, else the HTTP message, with
 * the code), an error for a success without a body, or [AvatarResult] of the body mapped by [map].
 */
suspend fun <T, R> FlowCollector<Resource<R>>.emitResult(response: Response<T>, map: (T) -> R) {
    if (!response.isSuccessful) {
        emit(
            ResultFactory.error(
                response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                response.code()
            )
        )
        return
    }
    val body = response.body()
    if (body == null) {
        emit(ResultFactory.error("Empty response body", response.code()))
        return
    }
    emit(AvatarResult(map(body)))
}
