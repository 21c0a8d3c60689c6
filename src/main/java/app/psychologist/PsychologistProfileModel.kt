/*
 * Full psychologist profile with education entries and a flag for whether a free date exists.
 */
package app.psychologist

data class PsychologistProfileModel(
    val id: Int,
    val name: String,
    val description: String,
    val avatar: String,
    val aboutMe: String,
    val listEducation: List<PsychologistProfileEducationModel>,
    val hasFreeDate: Boolean,
)
