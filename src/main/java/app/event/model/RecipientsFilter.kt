package app.event.model

/**
 * Who an event is addressed to. A user type present with an empty class list means every class of
 * that type.
 */
data class RecipientsFilter(
    val schoolClasses: List<Long>?,
    val gender: String?,
    val studentSchoolClasses: List<Long>?,
    val parentSchoolClasses: List<Long>?,
    val userTypes: List<String>?,
)
