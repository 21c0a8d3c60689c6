/*
 * Retrofit service for a student's schedule, education preview and consents, each call a suspend
 * function returning Response so callers read the status code and error body instead of catching
 * HTTP failures. Every path begins with "/", so Retrofit resolves it from the host root of the
 * base URL. Consent requests come in pairs: a POST creates the request, and a GET on its status
 * path reads the outcome later.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PATCH

import org.zenmetix.mobile.data.models.children.StudentConsentDTO
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressPreviewDTO
import org.zenmetix.mobile.data.models.profiles.MapConsentRequest
import org.zenmetix.mobile.data.models.psychologist.PsychologistConsentRequest
import org.zenmetix.mobile.data.models.scheduleyear.ScheduleYearItemRequestDTO

interface StudentApi {

    /**
     * Fills {userId} by its camel-case name; the agreement and map-consent paths below use user_id
     * instead.
     */
    @GET("/mobile/students/{userId}/school_year_schedule/")
    suspend fun getSchoolYearSchedule(
            @Path("userId") userId: String
    ): Response<List<ScheduleYearItemRequestDTO>>

    @GET("/mobile/students/{user_id}/psychologist_agreement_requests/status/")
    suspend fun getPsychologistConsentStatus(
            @Path("user_id") userId: String
    ): Response<PsychologistConsentRequest>

    @PATCH("/mobile/students/{userId}/consents/")
    suspend fun updateStudentConsent(
            @Path("userId") userId: String,
            @Body studentConsentDTO: StudentConsentDTO
    ): Response<StudentConsentDTO>

    /**
     * Reads the same consents path that the method above writes.
     */
    @GET("/mobile/students/{userId}/consents/")
    suspend fun getStudentConsent(
            @Path("userId") userId: String
    ): Response<StudentConsentDTO>

    /**
     * Sends no request body; the Unit response type means only the status code matters.
     */
    @POST("/mobile/students/{user_id}/psychologist_agreement_requests/")
    suspend fun createPsychologistConsentRequest(
            @Path("user_id") userId: String
    ): Response<Unit>

    @GET("/mobile/students/{id}/education/")
    suspend fun getEducation(@Path("id") id: String): Response<LearningProgressPreviewDTO>

    /**
     * Like the psychologist request, posts nothing; its status is read from the separate status
     * path below.
     */
    @POST("/mobile/students/{user_id}/map_consent_requests/")
    suspend fun createMapConsentRequest(
            @Path("user_id") userId: String
    ): Response<Unit>

    @GET("/mobile/students/{user_id}/map_consent_requests/status/")
    suspend fun getMapConsentRequestStatus(
            @Path("user_id") userId: String
    ): Response<MapConsentRequest>
}
