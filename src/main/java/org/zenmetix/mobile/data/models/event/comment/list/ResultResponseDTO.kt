/*
 * Holds one entry of CommentsResponseDTO.results, read by Gson, with its dashboard_user object
 * nested as a DashboardUserResponseDTO.
 */
package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * createdAt keeps the raw JSON string, and no date parsing happens here.
 */
@Keep
data class ResultResponseDTO(
	@SerializedName("body")
	val body: String,
	@SerializedName("comment_reported")
	val commentReported: Boolean,
	@SerializedName("created_at")
	val createdAt: String,
	@SerializedName("dashboard_user")
	val dashboardUser: DashboardUserResponseDTO,
	@SerializedName("id")
	val id: Long,
	@SerializedName("no_of_reports")
	val noOfReports: Int
)
