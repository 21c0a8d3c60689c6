/*
 * Retrofit service that posts a text validation request to the curse-check endpoint and reads the
 * reply body as a plain string inside the HTTP response.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.profile.TextValidationRequestDTO

interface CurseCheckApi {
    @POST("/mobile/utils/curse-check/")
    suspend fun checkCurseWords(
            @Body request: TextValidationRequestDTO
    ): Response<String>
}
