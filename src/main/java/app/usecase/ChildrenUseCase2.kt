package app.usecase

import Y8.C_2
import Y8.h0_2
import app.children.consent.ApiHolder
import app.children.consent.ChildrenLoadTask
import app.children.consent.ParentChildrenFetcher
import app.config.FlowConfig
import app.flow.EmitSuspendLambda

class ChildrenUseCase2(
    val childrenApiRepository: ApiHolder
) {

    fun loadChildren(
        attendeeGroup: AttendeeGroup
    ): C_2 {

        // Only the access token is passed; unlike the notification use cases, no encoded role goes
        // with the request.
        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""

        val request = ChildrenLoadTask(null, childrenApiRepository, accessToken, attendeeGroup)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

    /**
     * A null consent is passed through as is, alongside true and false.
     */
    fun loadChildrenFiltered(
        consent: Boolean?
    ): C_2 {

        val accessToken = childrenApiRepository.sessionRepository.accessToken() ?: ""

        val request = ParentChildrenFetcher(null, childrenApiRepository, accessToken, consent)

        // Wrap the request flow with the shared handlers
        return C_2(C_2(EmitSuspendLambda(2, null), h0_2(request)), FlowConfig(3, 1, null))

    }

}
