package app.usecase

import app.children.consent.ApiHolder
import app.children.consent.ChildConsentsLoader
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ChildrenUseCase(
    val childrenApiRepository: ApiHolder
) {
    /**
     * Passes only the session key, read at call time. No auth token is sent, and a null key
     * becomes an empty string.
     */
    fun fetchChildren() = flow(
        ChildConsentsLoader(
            apiHolder = childrenApiRepository,
            sessionKey = childrenApiRepository.sessionRepository.sessionKey() ?: ""
        )
    ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
