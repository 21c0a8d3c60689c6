package app.profile

/**
 * One tag a user can pick as an interest (and an event can be about); [selected] marks the ones
 * chosen.
 */
data class Interest(
    val id: Long,
    val name: String,
    val selected: Boolean = false,
)
