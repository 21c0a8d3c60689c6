package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO

/**
 * One page of profiles; next and previous are nullable, while results never is.
 */
@Keep
data class UserListResponseDTO(
    @b_2("count") val count: Int,
    @b_2("next") val next: String?,
    @b_2("previous") val previous: String?,
    @b_2("results") val results: List<MapProfilesItemDTO>
)
