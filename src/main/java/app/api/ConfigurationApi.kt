/*
 * Retrofit calls for the mobile configuration and app version data: the two GETs take no
 * arguments, and the POST sends a version request body.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.learningprogress.MobileConfigurationDTO
import org.zenmetix.mobile.data.models.update.request.AppVersionRequestDTO
import org.zenmetix.mobile.data.models.update.response.AppVersionForceResponseDTO
import org.zenmetix.mobile.data.models.update.response.AppVersionResponseDTO

interface ConfigurationApi {
    @GET("/mobile/configuration/get-version/")
    suspend fun getAppVersion(): Response<AppVersionResponseDTO>

    @GET("/mobile/configuration/")
    suspend fun getMobileConfiguration(): Response<MobileConfigurationDTO>

    /**
     * Unlike getAppVersion, which only reads, this posts the caller's AppVersionRequestDTO and
     * parses a different reply type, AppVersionForceResponseDTO.
     */
    @POST("/mobile/configuration/check-version/")
    suspend fun checkAppVersion(@Body body: AppVersionRequestDTO): Response<AppVersionForceResponseDTO>
}
