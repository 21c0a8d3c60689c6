/*
 * Holds one string that Gson fills from the mobile_android_version JSON key, exposed in Kotlin as
 * androidVersion.
 */
package org.zenmetix.mobile.data.models.update.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AppVersionResponseDTO(
    @field:SerializedName("mobile_android_version") val androidVersion: String
)
