package org.zenmetix.mobile.data.models.update.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * The version stays an unparsed String, so comparing it as text does not give numeric order.
 */
@Keep
data class AppVersionResponseDTO(
    @field:b_2("mobile_android_version") val androidVersion: String
)
