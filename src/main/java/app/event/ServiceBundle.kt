package app.event

import app.api.AddressValidationApi
import app.api.EventApi
import app.api.SchoolClassApi
import app.eventfilter.SearchState
import app.preferences.SessionRepository
import app.errors.ApiErrorParser as LocalStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO
import resource.Resource

// A class to hold all dependencies
class ServiceBundle(
    val sessionRepository: SessionRepository,
    val addressApiService: AddressValidationApi,
    val classesApiService: SchoolClassApi,
    val eventApiService: EventApi,
    val localStore: LocalStore,
    val schoolClassesDataSource: SearchState
) {
    /** Asks the server whether [request] is a real address; emits one result (a 400 when it is not). */
    fun validateAddress(request: ValidateAddressRequestDTO): Flow<Resource<Unit>> = flow(ValidateAddressFlow(this, request))
}
