package category

import app.profile.Interest

/**
 * One category of event and profile tags, with its tags ([interests]).
 */
data class ListCategory(
    val id: Long,
    val name: String,
    val interests: List<Interest>,
)
