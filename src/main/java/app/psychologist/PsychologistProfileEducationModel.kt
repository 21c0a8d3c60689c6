/*
 * One education entry: a school name and its description.
 */
package app.psychologist

data class PsychologistProfileEducationModel(
    val schoolName: String,
    val educationDescription: String
)
