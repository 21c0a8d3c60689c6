/*
 * Passes the repository flows through, adding only hooks around each one. Every collection runs
 * FlowStartAction first and FlowCompletionAction after the flow ends normally, by error or by
 * cancellation. Each call makes new hook instances, which every collection of that flow shares.
 */
package app.usecase

import resource.Resource
import app.auth.AuthApiRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction

/**
 * Signs the user in and resets a forgotten password through the auth repository.
 */
class AuthUseCase(
    val authApiRepository: AuthApiRepository
) {
    fun login(params: LoginParams): Flow<Resource<Unit>> =
        authApiRepository.login(params).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    fun resetPassword(email: String): Flow<Resource<Unit>> =
        authApiRepository.resetPassword(email).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
