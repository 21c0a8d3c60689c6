package app.auth

import app.api.AuthApi
import api.TokenApi
import session.SessionRepository

/**
 * Public vals are read directly by the flow extension functions.
 */
class AuthRepositoryImpl(
    val authApiService: AuthApi,
    val tokenApiService: TokenApi,
    val sessionRepository: SessionRepository
) : AuthApiRepository
