package org.zenmetix.mobile.data.models.psychologist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.zenmetix.mobile.data.models.profiles.StatusTypeDTO

/**
 * State of a student's request for parental consent to psychological consultations. Both fields
 * are null until a request is sent; psychologistAgreement stays null until the parent answers.
 */
@Keep
data class PsychologistConsentRequest(
    @field:SerializedName("status")
    val status: StatusTypeDTO?,

    @field:SerializedName("psychologist_agreement")
    val psychologistAgreement: Boolean?
)
