/*
 * Carries Gson-parsed lists of messages keyed by event field, with one nullable list for each
 * field.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * A key missing from the JSON leaves its list null, and the online_url key fills urlError.
 */
@Keep
data class ValidateForbiddenWordsEventResponseDTO(
    @SerializedName("title") val title: List<String>?,
    @SerializedName("description") val description: List<String>?,
    @SerializedName("start_datetime") val startDatetime: List<String>?,
    @SerializedName("end_datetime") val endDatetime: List<String>?,
    @SerializedName("online_url") val urlError: List<String>?,
)
