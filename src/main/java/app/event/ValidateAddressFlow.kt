package app.event

import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO

suspend fun FlowCollector<Any>.validateAddressFlow(
    services: ServiceBundle,
    request: ValidateAddressRequestDTO
) {
    val response = services.addressApiService.validateAddress(request)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // The body's content is ignored; only its presence decides success, which carries Unit.
    response.body()?.let {
        emit(AvatarResult.Success(Unit))
    } ?: run {
        // A 2xx reply without a body counts as a failure.
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
