package app.usecase

import resource.Resource
import model.ChildItem
import app.children.consent.ApiHolder
import app.children.consent.ChildConsentsUpdater
import app.children.consent.ChildrenLoadTask
import app.children.consent.ParentChildrenFetcher
import app.children.consent.PsychologistConsentUpdater
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import model.ConsentSettings

class ChildrenUseCase2(
    val childrenApiRepository: ApiHolder
) {

    fun loadChildren(
        params: AcceptRejectParams
    ): Flow<Resource<Unit>> {

        // Only the parent's id is passed; unlike the notification use cases, no encoded role goes
        // with the request.
        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""

        val request = ChildrenLoadTask(childrenApiRepository, accessToken, params)

        // Wrap the request flow with the shared handlers
        return flow { request.update(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    /**
     * A null consent is passed through as is, alongside true and false.
     */
    fun loadChildrenFiltered(
        consent: Boolean?
    ): Flow<Resource<List<ChildItem>>> {

        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""

        val request = ParentChildrenFetcher(childrenApiRepository, accessToken, consent)

        // Wrap the request flow with the shared handlers
        return flow { request.fetch(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    /** Saves the consents the parent gave for child [childId]; emits the saved ConsentSettings. */
    fun updateChildrenSettings(childId: String, consents: ConsentSettings): Flow<Resource<ConsentSettings>> {
        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""
        val request = ChildConsentsUpdater(childrenApiRepository, accessToken, childId, consents)
        return flow { request.update(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /** Saves only the psychologist consent for child [childId]; emits the saved ConsentSettings. */
    fun updatePsychologistConsent(childId: String, consent: Boolean): Flow<Resource<ConsentSettings>> {
        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""
        val request = PsychologistConsentUpdater(childrenApiRepository, accessToken, childId, consent)
        return flow { request.update(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

}
