/*
 * Fetches a redirect token through the token API and emits it mapped field by field into the
 * RedirectToken model. Errors are built as in login: the error body text, or the status message
 * when that text is blank, together with the HTTP code.
 */
package app.auth

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import model.RedirectToken
import resource.AvatarResult
import resource.ResultFactory

internal suspend fun FlowCollector<Resource<RedirectToken>>.redirectTokenFlow(
    repository: AuthRepositoryImpl
) {
    val response = repository.tokenApiService.getRedirectToken()
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string()
        emit(
            ResultFactory.create(
                if (errorMessage.isNullOrEmpty()) response.message() else errorMessage,
                response.code()
            )
        )
        return
    }
    
    // A successful response without a body is reported as an error rather than as a token.
    val result = response.body() ?: run {
        emit(ResultFactory.create("Empty response body", response.code()))
        return
    }
    
    emit(
        AvatarResult(
            RedirectToken(
                key = result.key,
                expiresAt = result.expiresAt,
                createdAt = result.createdAt,
                userId = result.userId
            )
        )
    )
}
