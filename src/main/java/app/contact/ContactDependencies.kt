/*
 * Holds the support API and session store, and turns a contact form into a cold flow that sends
 * the form each time it is collected.
 */
package app.contact

import resource.Resource
import app.api.SupportApi
import app.contact.model.SupportContactForm
import app.crypto.CryptoUtil
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContactDependencies(
    supportApi: SupportApi,
    val sessionRepository: SessionRepository
) {
    val contactApiService: SupportApi = supportApi

    /** Sends [form] to support as the signed-in user; emits one result. */
    fun sendMessage(form: SupportContactForm): Flow<Resource<Unit>> = flow {
        // The role and user id are read when the flow is collected, not when sendMessage is
        // called, and a null id is sent as an empty string.
        sendSupportContactMessage(
            this@ContactDependencies,
            CryptoUtil.encode(sessionRepository.userRole()),
            sessionRepository.userId() ?: "",
            form
        )
    }
}
