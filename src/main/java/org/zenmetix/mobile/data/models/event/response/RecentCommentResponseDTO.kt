package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * All fields are non-null; createdAt stays an unparsed string.
 */
@Keep
data class RecentCommentResponseDTO(
    @b_2("body") val body: String,
    @b_2("dashboard_user") val dashboardUser: DashboardUserResponseDTO,
    @b_2("id") val id: Long,
    @b_2("no_of_reports") val noOfReports: Int,
    @b_2("created_at") val createdAt: String
)
