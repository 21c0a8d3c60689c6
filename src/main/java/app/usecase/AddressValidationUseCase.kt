package app.usecase

import app.event.ServiceBundle

/**
 * The address check of the address forms (profile editing, first login): the event services,
 * whose validateAddress asks the server whether an address exists.
 */
class AddressValidationUseCase(
    val eventsApiRepository: ServiceBundle
)
