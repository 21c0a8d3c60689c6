/*
 * Gson model of one child in a consent list, with both ids as Long, an optional avatar, name,
 * adult flag and class. The consents object is nullable, so it is null when the JSON value is null
 * or missing.
 */
package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.classes.SchoolClassDTO

@Keep
data class ChildrenConsentItemDTO(
    @SerializedName("id")
    val id: Long,

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("is_adult")
    val isAdult: Boolean,

    @SerializedName("school_class")
    val schoolClass: SchoolClassDTO,

    @SerializedName("consents")
    val consents: ChildrenConsentDTO?,
)
