package app.auth

import resource.Resource
import model.RedirectToken
import app.usecase.LoginParams
import kotlinx.coroutines.flow.Flow

/**
 * Signing in, password reset and the web-platform redirect token. Each flow emits one result.
 */
interface AuthApiRepository {
    fun login(params: LoginParams): Flow<Resource<Unit>>

    fun resetPassword(email: String): Flow<Resource<Unit>>

    fun generateRedirectToken(): Flow<Resource<RedirectToken>>
}
