/*
 * Pairs two exam consents: passing_exams maps to examParticipationConsent, and recording_exams
 * maps to examRecordingConsent.
 */
package org.zenmetix.mobile.data.models.children

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentConsentDTO(
    @SerializedName("passing_exams")
    val examParticipationConsent: Boolean,

    @SerializedName("recording_exams")
    val examRecordingConsent: Boolean,
)
