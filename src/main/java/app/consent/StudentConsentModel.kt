package app.consent

/**
 * An adult student's own exam consents: taking part in online exams and having them recorded.
 */
data class StudentConsentModel(
    val examParticipationConsent: Boolean,
    val examRecordingConsent: Boolean,
) {
    companion object {
        val ALL_ACCEPTED = StudentConsentModel(examParticipationConsent = true, examRecordingConsent = true)
    }
}
