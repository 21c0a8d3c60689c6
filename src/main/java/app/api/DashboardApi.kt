/*
 * Retrofit calls scoped to one user through userType and userId path segments: reading the
 * dashboard and posting user ideas or application feedback. Retrofit URL-encodes path values
 * before it substitutes them. Each call returns a Response whose status the caller checks.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.dashboard.DashboardResponseDTO
import org.zenmetix.mobile.data.models.feedback.ApplicationFeedbackDTO
import org.zenmetix.mobile.data.models.feedback.UserIdeasDTO

interface DashboardApi {
    /**
     * Only this call carries the /v2/ prefix; the two POSTs below use unversioned paths.
     */
    @GET("/v2/mobile/{userType}/{userId}/dashboard/")
    suspend fun getDashboard(@Path("userId") userId: String,
                             @Path("userType") userType: String): Response<DashboardResponseDTO>


    @POST("/mobile/{userType}/{userId}/user-ideas/")
    suspend fun postUserIdeas(@Path("userId") userId: String,
                              @Path("userType") userType: String,
                              @Body data: UserIdeasDTO): Response<Unit>


    @POST("/mobile/{userType}/{userId}/application-feedbacks/")
    suspend fun postApplicationFeedback(@Path("userId") userId: String,
                                        @Path("userType") userType: String,
                                        @Body feedbackData: ApplicationFeedbackDTO): Response<Unit>
}
