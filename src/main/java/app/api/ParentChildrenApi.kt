/*
 * Retrofit calls a parent account uses for its children: the school-year schedule, the child list,
 * consents, map consent and a child's education progress. Every path sits under /mobile/parents/
 * with no userType segment. The parent's id binds to placeholders with different names (userId,
 * id, user_id), so each @Path name must match its own template.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.Query

import org.zenmetix.mobile.data.models.children.ChildrenConsentsDTO
import org.zenmetix.mobile.data.models.children.ChildrenPsychologistConsentsDTO
import org.zenmetix.mobile.data.models.children.ChildrenWithConsentsResponseDTO
import org.zenmetix.mobile.data.models.children.ParentChildrenResponseDTO
import org.zenmetix.mobile.data.models.children.UpdateConsentForMapParentChildrenDTO
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressPreviewDTO
import org.zenmetix.mobile.data.models.scheduleyear.ScheduleYearItemRequestDTO

interface ParentChildrenApi {
    @GET("/mobile/parents/{userId}/school_year_schedule/")
    suspend fun getSchoolYearSchedule(@Path("userId") userId: String): Response<List<ScheduleYearItemRequestDTO>>

    @GET("/mobile/parents/{id}/children-with-consents/")
    suspend fun getChildrenWithConsents(
            @Path("id") id: String
    ): Response<ChildrenWithConsentsResponseDTO>

    @PATCH("/mobile/parents/{user_id}/children/{child_id}/consents/")
    suspend fun updateChildConsents(
            @Path("user_id") userId: String,
            @Path("child_id") childId: String,
            @Body body: ChildrenConsentsDTO
    ): Response<ChildrenConsentsDTO>

    /**
     * hasMobileAccess is nullable. Passing null sends no has_mobile_access parameter, while true
     * or false is sent as that literal value.
     */
    @GET("/mobile/parents/{user_id}/children/")
    suspend fun getParentChildren(
            @Path("user_id") userId: String,
            @Query("has_mobile_access") hasMobileAccess: Boolean?
    ): Response<ParentChildrenResponseDTO>

    @PATCH("/mobile/parents/{user_id}/children/map_consent/")
    suspend fun updateMapConsent(@Path("user_id") userId: String,
                                 @Body body: UpdateConsentForMapParentChildrenDTO): Response<Unit>

    @GET("/mobile/parents/{id}/children/{childId}/education/")
    suspend fun getChildEducation(
            @Path("id") parentId: String,
            @Path("childId") childId: String
    ): Response<LearningProgressPreviewDTO>

    /**
     * Targets the same PATCH path as updateChildConsents and gets back the same
     * ChildrenConsentsDTO. Only the body type, ChildrenPsychologistConsentsDTO, differs.
     */
    @PATCH("/mobile/parents/{user_id}/children/{child_id}/consents/")
    suspend fun updatePsychologistConsents(@Path("user_id") userId: String,
                                           @Path("child_id") childId: String,
                                           @Body body: ChildrenPsychologistConsentsDTO): Response<ChildrenConsentsDTO>
}
