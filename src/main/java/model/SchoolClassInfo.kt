package model

/**
 * A child's school class as the parent screens show it.
 */
data class SchoolClassInfo(
    val grade: Int,
    val id: Long,
    val name: String,
    val schoolClassType: String,
) {
    companion object {
        val DEFAULT = SchoolClassInfo(0, 0L, "", "")
    }
}
