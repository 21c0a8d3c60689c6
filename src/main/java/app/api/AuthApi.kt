/*
 * Retrofit calls for login and password reset: each posts a request body and returns a Response,
 * and HTTP error codes do not throw, so the caller must check its status.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.login.LoginRequestDTO
import org.zenmetix.mobile.data.models.login.LoginResponseDTO
import org.zenmetix.mobile.data.models.reset.password.ResetPasswordRequestDTO

interface AuthApi {
    @POST("/auth/reset_password/")
    suspend fun resetPassword(@Body body: ResetPasswordRequestDTO): Response<Unit>

    @POST("/auth/login/")
    suspend fun login(@Body body: LoginRequestDTO): Response<LoginResponseDTO>
}
