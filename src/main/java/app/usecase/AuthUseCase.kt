package app.usecase

import app.auth.AuthApiRepository

/**
 * Only exposes the auth repository and declares no operations here.
 */
class AuthUseCase(
    val authApiRepository: AuthApiRepository
) {
}
