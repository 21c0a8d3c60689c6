package org.zenmetix.mobile.data.models.update.request

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * version is kept as a plain String; no format or ordering is enforced here.
 */
@Keep
data class AppVersionRequestDTO(
    @field:b_2("version") val version: String
)
