/*
 * Holds one page of a paginated user list: count is a number from the response, next and previous
 * are nullable links to neighbouring pages, and results holds this page's profile items.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO

@Keep
data class UserListResponseDTO(
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<MapProfilesItemDTO>
)
