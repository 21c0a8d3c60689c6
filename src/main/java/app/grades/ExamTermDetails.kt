package app.grades

/** When and where an exam part takes place, formatted for display. */
data class ExamTermDetails(
    val date: String,
    val time: String,
    val isRemote: Boolean,
    val location: String,
    val salaNumber: String,
    val headmasterName: String,
) {
    companion object {
        val EMPTY = ExamTermDetails("", "", false, "", "", "")
    }
}
