/*
 * Holds one recent comment as Gson maps it from JSON: its text, its author as a nested dashboard
 * user, its report count and an unparsed creation time.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RecentCommentResponseDTO(
    @SerializedName("body") val body: String,
    @SerializedName("dashboard_user") val dashboardUser: DashboardUserResponseDTO,
    @SerializedName("id") val id: Long,
    @SerializedName("no_of_reports") val noOfReports: Int,
    @SerializedName("created_at") val createdAt: String
)
