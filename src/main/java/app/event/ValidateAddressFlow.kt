/*
 * Validates an address with one server call and emits a single Resource<Unit>.
 * ServiceBundle.validateAddress runs ValidateAddressFlow as a flow builder block, and it forwards
 * to validateAddressFlow, which turns the response into an error or a success.
 */
package app.event

import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO

/**
 * Asks the server whether an address exists; a 400 means it was not recognised.
 */
class ValidateAddressFlow(
    private val serviceBundle: ServiceBundle,
    private val requestDO: ValidateAddressRequestDTO
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) =
        collector.validateAddressFlow(serviceBundle, requestDO)
}

suspend fun FlowCollector<Resource<Unit>>.validateAddressFlow(
    services: ServiceBundle,
    request: ValidateAddressRequestDTO
) {
    val response = services.addressApiService.validateAddress(request)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // The body's content is ignored and only its presence decides success, so a 2xx with no body
    // emits an error with that code.
    response.body()?.let {
        emit(AvatarResult.Success(Unit))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
