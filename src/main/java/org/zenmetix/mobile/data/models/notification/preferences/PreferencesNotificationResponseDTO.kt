/*
 * Wraps a page of preference items as Gson reads it. Next and previous are nullable, so a missing
 * page link becomes null.
 */
package org.zenmetix.mobile.data.models.notification.preferences

import com.google.gson.annotations.SerializedName as Json
import androidx.annotation.Keep

@Keep
    data class PreferencesNotificationResponseDTO(
    @Json("count")
    val count: Int,
    @Json("next")
    val next: String?,
    @Json("previous")
    val previous: String?,
    @Json("results")
    val results: List<PreferencesItemNotificationResponseDTO>,
)
