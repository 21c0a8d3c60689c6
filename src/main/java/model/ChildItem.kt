package model

/**
 * One of a parent's children, from GET /mobile/parents/{id}/children/.
 */
data class ChildItem(
    val id: Long,
    val name: String,
    val className: String,
    val avatar: String?,
    val schoolClass: SchoolClassInfo,
    val isEditable: Boolean,
    val isAdult: Boolean,
    val parentMapConsent: Boolean?,
)
