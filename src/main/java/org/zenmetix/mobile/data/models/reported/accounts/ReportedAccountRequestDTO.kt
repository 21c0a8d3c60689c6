/*
 * Holds a reported user id and a description, which Gson maps to the JSON keys reported_user_id
 * and description.
 */
package org.zenmetix.mobile.data.models.reported.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReportedAccountRequestDTO(
    @field:SerializedName("reported_user_id")
    val reportedUserId: Long,
    @field:SerializedName("description")
    val description: String,
)
