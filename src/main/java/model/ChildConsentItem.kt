package model

/**
 * One child with its consents, from GET /mobile/parents/{id}/children-with-consents/.
 * consentSettings is null when the server sent none; isExpanded is the screen's open/closed row.
 */
data class ChildConsentItem(
    val id: Long,
    val name: String,
    val className: String,
    val avatar: String?,
    val schoolClass: SchoolClassInfo,
    val isAdult: Boolean,
    val consentSettings: ConsentSettings?,
    val isEditable: Boolean,
    val isExpanded: Boolean,
)
