/*
 * Retrofit calls that page through psychologists, load one profile, and list a psychologist's
 * available consultation times between two dates. None of these paths carries a user id or user
 * type.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import org.zenmetix.mobile.data.models.psychologist.item.PsychologistProfileResponseDTO
import org.zenmetix.mobile.data.models.psychologist.list.AvailableTimeResponseDTO
import org.zenmetix.mobile.data.models.psychologist.list.PsychologistsListResponseDTO

interface PsychologistApi {

    @GET("/mobile/psychologists/")
    suspend fun getPsychologists(
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int
    ): Response<PsychologistsListResponseDTO>

    @GET("/mobile/psychologists/{id}/")
    suspend fun getPsychologistProfile(
            @Path("id") psychologistId: String
    ): Response<PsychologistProfileResponseDTO>
    /**
     * startDate and endDate are required plain Strings sent as given, so the caller controls their
     * format. The reply is an unwrapped list.
     */
    @GET("/mobile/psychologists/{id}/consultation/available_times/")
    suspend fun getAvailableTimes(
            @Path("id") psychologistId: String,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String
    ): Response<List<AvailableTimeResponseDTO>>
}
