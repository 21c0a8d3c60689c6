package org.zenmetix.mobile.data.models.psychologist.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of the psychologist list. A null next ends paging; results may be missing.
 */
@Keep
data class PsychologistsListResponseDTO(
    @SerializedName("next")
    val next: String?,
    @SerializedName("results")
    val results: List<PsychologistItemListResponseDTO>?
)
