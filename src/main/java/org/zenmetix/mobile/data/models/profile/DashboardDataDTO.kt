package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Only schoolPoint and isAdult are nullable, so callers must handle their absence; other fields
 * are always present.
 */
@Keep
data class DashboardDataDTO(
    @b_2("first_name")
    val firstName: String,
    @b_2("last_name")
    val lastName: String,
    @b_2("school_class_name")
    val schoolClassName: String,
    @b_2("user_types")
    val userTypes: List<String>,
    @b_2("school_point")
    val schoolPoint: PointDTO?,
    @b_2("is_adult")
    val isAdult : Boolean?
)
