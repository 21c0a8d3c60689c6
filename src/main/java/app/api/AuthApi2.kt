/*
 * Retrofit service with one suspend call that fetches a redirect token from the auth endpoint.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET

import org.zenmetix.mobile.data.models.auth.RedirectTokenResponseDTO

interface AuthApi2 {
    @GET("/auth/redirect-token/")
    suspend fun getRedirectToken(): Response<RedirectTokenResponseDTO>
}
