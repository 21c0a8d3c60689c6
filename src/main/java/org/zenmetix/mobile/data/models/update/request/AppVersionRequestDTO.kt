/*
 * Wraps one version string, which Gson reads or writes under the version key.
 */
package org.zenmetix.mobile.data.models.update.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AppVersionRequestDTO(
    @field:SerializedName("version") val version: String
)
