/*
 * Holds one page of a parent's children list from JSON, with count, next and previous strings, and
 * ChildrenItemDTO entries under results.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParentChildrenResponseDTO(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<ChildrenItemDTO>,
)
