package app.event

import app.api.AddressValidationApi
import app.api.EventApi
import app.api.SchoolClassApi
import app.eventfilter.SearchState
import app.preferences.SessionRepository
import app.errors.ApiErrorParser as LocalStore

// A class to hold all dependencies
class ServiceBundle(
    val sessionRepository: SessionRepository,
    val addressApiService: AddressValidationApi,
    val classesApiService: SchoolClassApi,
    val eventApiService: EventApi,
    val localStore: LocalStore,
    val schoolClassesDataSource: SearchState
)
