package org.zenmetix.mobile.data.models.reported.accounts

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ReportedAccountRequestDTO(
    @field:b_2("reported_user_id")
    val reportedUserId: Long,
    @field:b_2("description")
    val description: String,
)
