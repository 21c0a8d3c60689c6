package app.usecase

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
    fun login(params: LoginParams): Flow<Any?> =
        authApiRepository.login(params).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    fun resetPassword(email: String): Flow<Any?> =
        authApiRepository.resetPassword(email).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
