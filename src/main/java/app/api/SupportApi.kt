/*
 * Retrofit service that posts a support contact message to a path built from the user type and
 * user id, expecting no response body.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import org.zenmetix.mobile.data.models.contact.SupportContactMessageRequestDTO

interface SupportApi {
    /**
     * Retrofit binds the placeholders by name, not by parameter order, so userType fills the first
     * path segment even though userId is declared first.
     */
    @POST("/mobile/{userType}/{userId}/intercom/")
    suspend fun sendIntercomMessage(
            @Path("userId") userId: String,
            @Path("userType") userType: String,
            @Body message: SupportContactMessageRequestDTO
    ): Response<Unit>
}
