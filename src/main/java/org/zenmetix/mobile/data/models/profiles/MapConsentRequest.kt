/*
 * Carries a map-consent status and the user and parent consent flags as JSON fields.
 */
package org.zenmetix.mobile.data.models.profiles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property is nullable, so each one may be left unset.
 */
@Keep
data class MapConsentRequest(
    @field:JsonField("status")
    val status: StatusTypeDTO?,

    @field:JsonField("user_map_consent")
    val isUserMapConsentAccepted: Boolean?,

    @field:JsonField("parent_map_consent")
    val isParentMapConsentAccepted: Boolean?
)
