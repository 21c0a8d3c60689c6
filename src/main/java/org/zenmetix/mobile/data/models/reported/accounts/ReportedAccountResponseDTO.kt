/*
 * Has the same two keys as the report request, but description is nullable, so a missing or null
 * JSON value fits.
 */
package org.zenmetix.mobile.data.models.reported.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReportedAccountResponseDTO(
    @field:SerializedName("reported_user_id")
    val reportedUserId: Long,
    @field:SerializedName("description")
    val description: String?,
)
