package org.zenmetix.mobile.data.models.event.comment.list

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * One comment entry. createdAt stays a raw String; noOfReports is a plain Int count.
 */
@Keep
data class ResultResponseDTO(
	@b_2("body")
	val body: String,
	@b_2("comment_reported")
	val commentReported: Boolean,
	@b_2("created_at")
	val createdAt: String,
	@b_2("dashboard_user")
	val dashboardUser: DashboardUserResponseDTO,
	@b_2("id")
	val id: Long,
	@b_2("no_of_reports")
	val noOfReports: Int
)
