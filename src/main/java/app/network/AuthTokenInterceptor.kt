/*
 * Attaches the saved session token as an Authorization header on each request. It raises the idle
 * signal when a 401 arrives while a token is still stored, and replaces timeout and unknown-host
 * failures with a locally built 408 response.
 */
package app.network

import app.eventfilter.IdleState
import errors.ErrorMapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.preferences.SessionRepository

/**
 * Adds the stored session token to outgoing requests and turns timeouts and
 * unresolved hosts into a 408 response.
 */
class AuthTokenInterceptor(
    val sessionRepository: SessionRepository,
    val userInactiveDataSource: IdleState,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A missing key or a null value both become the empty string, so no header is added.
        val token = sessionRepository.preferences.getString("TOKEN", "") ?: ""
        val request = chain.request()
        val builder = request.newBuilder()
        if (token.length > 0) {
            // Produces a value such as "token abc123"; addHeader appends rather than replacing any
            // Authorization header already present.
            builder.addHeader("Authorization", String.format("%s %s", "token", token))
        }
        return try {
            val response = chain.proceed(builder.build())
            if (response.code == 401) {
                // The token is read again rather than reusing the one read above, so the idle
                // signal depends on what is stored when the response arrives.
                val currentToken = sessionRepository.preferences.getString("TOKEN", "")
                if (!currentToken.isNullOrEmpty()) {
                    // A rejected stored token marks the user as inactive.
                    runBlocking(EmptyCoroutineContext) {
                        userInactiveDataSource.idle.emit(true)
                    }
                }
            }
            response
        } catch (e: SocketTimeoutException) {
            buildTimeoutResponse(request, ErrorMapper.messageOf(e))
        } catch (e: UnknownHostException) {
            buildTimeoutResponse(request, ErrorMapper.messageOf(e))
        }
    }

    companion object {
        /**
         * Builds a 408 response for [request] whose body is [userMessage] wrapped in braces.
         */
        @JvmStatic
        fun buildTimeoutResponse(request: Request, userMessage: String): Response =
            Response
                .Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(SocketTimeoutException().message ?: "")
                .code(408)
                .body(("{" + userMessage + "}").toResponseBody(null))
                .build()
    }
}
