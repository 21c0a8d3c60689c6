package app.usecase

import resource.Resource
import model.ChildItem
import model.ChildConsentItem
import app.children.consent.ApiHolder
import app.children.consent.ChildConsentsLoader
import app.children.consent.ChildrenLoadTask
import app.children.consent.ChildrenWithConsentsFetcher
import app.children.consent.ParentChildrenFetcher
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ChildrenUseCase(
    val childrenApiRepository: ApiHolder
) {
    /** The signed-in user's id, read at call time; a null id becomes an empty string. */
    private fun sessionKey(): String = childrenApiRepository.sessionRepository.sessionKey() ?: ""

    /**
     * Sends the student's request to be shown on the map (POST map_consent_requests/).
     */
    fun fetchChildren(): Flow<Resource<Unit>> = flow {
        ChildConsentsLoader(childrenApiRepository, sessionKey()).load(this)
    }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The parent's children with the consents given for each. */
    fun fetchChildrenWithConsents(): Flow<Resource<List<ChildConsentItem>>> = flow {
        ChildrenWithConsentsFetcher(childrenApiRepository, sessionKey()).fetch(this)
    }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The parent's children; [consent] filters by mobile access when not null. */
    fun loadChildrenFiltered(consent: Boolean?): Flow<Resource<List<ChildItem>>> = flow {
        ParentChildrenFetcher(childrenApiRepository, sessionKey(), consent).fetch(this)
    }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Saves which children are shown on the map. */
    fun loadChildren(params: AcceptRejectParams): Flow<Resource<Unit>> = flow {
        ChildrenLoadTask(childrenApiRepository, sessionKey(), params).update(this)
    }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Saves which children are shown on the map. */
    fun updateConsents(params: AcceptRejectParams): Flow<Resource<Unit>> = loadChildren(params)
}
