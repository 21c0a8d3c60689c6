package model

/**
 * The consents a parent gave for one child.
 */
data class ConsentSettings(
    val psychologist: Boolean,
    val passingExams: Boolean,
    val recordingExams: Boolean,
    val parentMapConsent: Boolean?,
)
