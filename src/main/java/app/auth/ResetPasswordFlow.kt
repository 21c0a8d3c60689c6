/*
 * Requests a password reset for the given email and emits a Unit success once the server answers
 * with a non-empty body. The body's contents are never read; only its presence decides success.
 */
package app.auth

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.reset.password.ResetPasswordRequestDTO
import resource.AvatarResult
import resource.ResultFactory

internal suspend fun FlowCollector<Resource<Unit>>.resetPasswordFlow(
    repository: AuthRepositoryImpl,
    email: String
) {
    val response = repository.authApiService.resetPassword(
        ResetPasswordRequestDTO(email)
    )
    
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string()
        // Falls back to the status message when the error body is null or empty.
        emit(
            ResultFactory.create(
                if (errorMessage.isNullOrEmpty()) response.message() else errorMessage,
                response.code()
            )
        )
        return
    }
    
    // Check if response body is null
    response.body() ?: run {
        emit(ResultFactory.create("Empty response body", response.code()))
        return
    }
    
    emit(AvatarResult(Unit))
}
