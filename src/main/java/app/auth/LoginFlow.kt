/*
 * Logs a user in and, on success, stores the session and identifies the user to Intercom before
 * emitting success. A failed HTTP response or an empty body emits one error result and stops, so
 * nothing is stored in either case.
 */
package app.auth

import resource.Resource
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.LoginParams
import org.zenmetix.mobile.data.models.login.LoginRequestDTO
import resource.AvatarResult
import resource.ResultFactory

internal suspend fun FlowCollector<Resource<Unit>>.loginFlow(
    repository: AuthRepositoryImpl,
    credentials: LoginParams,
    loginParams: LoginParams
) {
    val response = repository.authApiService.login(
        LoginRequestDTO(credentials.userName, credentials.password)
    )
    if (!response.isSuccessful) {
        // The error body text is read once; if it is null or empty, the HTTP status message is
        // used instead, so an empty 401 body yields response.message() with code 401.
        val errorMessage = response.errorBody()?.string()
        emit(
            ResultFactory.create(
                if (errorMessage.isNullOrEmpty()) response.message() else errorMessage,
                response.code()
            )
        )
        return
    }

    val loginResponseDTO = response.body() ?: run {
        emit(ResultFactory.create("Empty response body", response.code()))
        return
    }

    val sessionRepository = repository.sessionRepository
    // Each key gets its own editor with an asynchronous apply, so the four writes are not
    // committed together.
    val tokenEditor = sessionRepository.preferences.edit()
    tokenEditor.putString("TOKEN", loginResponseDTO.token)
    tokenEditor.apply()
    val userIdEditor = sessionRepository.preferences.edit()
    userIdEditor.putString("USER_ID", loginResponseDTO.userId)
    userIdEditor.apply()
    val roleEditor = sessionRepository.preferences.edit()
    roleEditor.putString("USER_ROLE", loginResponseDTO.role.name)
    roleEditor.apply()
    val emailEditor = sessionRepository.preferences.edit()
    emailEditor.putString("CLIENT_EMAIL", loginParams.userName)
    emailEditor.apply()
    // Intercom is registered with the login user name rather than a value from the response, and
    // the hash is set only when the server returned one.
    Intercom.client().loginIdentifiedUser(
        Registration.create().withEmail(loginParams.userName)
    )
    loginResponseDTO.intercomHash?.let { Intercom.client().setUserHash(it) }
    emit(AvatarResult(Unit))
}
