/*
 * Holds one page of a paged JSON list: a total count, next and previous strings, and that page's
 * consent items under results.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as ParentChildrenResponseDTO; only the item type differs.
 */
@Keep
data class ChildrenWithConsentsResponseDTO(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<ChildrenConsentItemDTO>,
)
