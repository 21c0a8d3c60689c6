package listitem

/**
 * Text helpers for the rows of the periodic-event date lists.
 */
object ClickableListItem {
    /**
     * The date heading as a row title: the first letter upper-cased ("poniedziałek, 03.02.2025"
     * becomes "Poniedziałek, 03.02.2025"), the rest as it is.
     */
    fun formatTitle(text: String): String = text.replaceFirstChar { it.uppercase() }
}
