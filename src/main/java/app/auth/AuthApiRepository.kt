package app.auth

import app.usecase.LoginParams
import kotlinx.coroutines.flow.Flow

/**
 * Signing in, password reset and the web-platform redirect token. Each flow emits one result.
 */
interface AuthApiRepository {
    fun login(params: LoginParams): Flow<Any?>

    fun resetPassword(email: String): Flow<Any?>

    fun generateRedirectToken(): Flow<Any?>
}
