/*
 * Exposes login, password reset and redirect-token fetching as cold flows. Each flow delegates to
 * an extension on its collector that reads this repository's fields, and every collection sends a
 * new request.
 */
package app.auth

import resource.Resource
import model.RedirectToken
import app.api.AuthApi
import app.api.AuthApi2 as TokenApi
import app.preferences.SessionRepository
import app.usecase.LoginParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepositoryImpl(
    fallbackApi: AuthApi,
    newAuthApiService: TokenApi,
    val sessionRepository: SessionRepository
) : AuthApiRepository {
    // Login and reset go through the client without the auth header; the redirect token needs it.
    val authApiService: AuthApi = fallbackApi
    val tokenApiService: TokenApi = newAuthApiService

    /**
     * The same params object fills both credential arguments, so the user name sent to the server
     * and the email stored afterwards always match.
     */
    override fun login(params: LoginParams): Flow<Resource<Unit>> = flow { loginFlow(this@AuthRepositoryImpl, params, params) }

    override fun resetPassword(email: String): Flow<Resource<Unit>> = flow { resetPasswordFlow(this@AuthRepositoryImpl, email) }

    override fun generateRedirectToken(): Flow<Resource<RedirectToken>> = flow { redirectTokenFlow(this@AuthRepositoryImpl) }
}
