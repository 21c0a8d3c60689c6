/*
 * Holds one child record read by Gson from JSON, with each property bound to its snake_case key
 * through @SerializedName.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.zenmetix.mobile.data.models.classes.SchoolClassDTO

@Keep
data class ChildrenItemDTO(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("parent_map_allowed")
    val parentMapAllowed: String,
    @SerializedName("parent_map_consent")
    val parentMapConsent: Boolean?,
    @SerializedName("map_allowed")
    val userMapAllowed: Boolean?,
    @SerializedName("school_class")
    val schoolClass: SchoolClassDTO,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("is_adult")
    val isAdult: Boolean,
)
