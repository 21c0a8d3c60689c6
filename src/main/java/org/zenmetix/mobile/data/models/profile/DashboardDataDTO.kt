/*
 * Maps snake_case dashboard JSON onto camelCase fields, with the user types as a plain list of
 * strings.
 */
package org.zenmetix.mobile.data.models.profile

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * schoolPoint and isAdult are nullable, so the JSON may omit them or send null.
 */
@Keep
data class DashboardDataDTO(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("school_class_name")
    val schoolClassName: String,
    @SerializedName("user_types")
    val userTypes: List<String>,
    @SerializedName("school_point")
    val schoolPoint: PointDTO?,
    @SerializedName("is_adult")
    val isAdult : Boolean?
)
