package welcome

/**
 * The dashboard's welcome block: a title, a short text shown while collapsed and the full text
 * shown while expanded.
 */
data class WelcomeContent(
    val title: String?,
    val shortText: String?,
    val fullText: String?,
)
