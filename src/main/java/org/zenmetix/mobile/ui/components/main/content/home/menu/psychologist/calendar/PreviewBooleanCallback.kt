package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * A (Boolean) -> Unit that ignores its argument and does nothing.
 */
object PreviewBooleanCallback : ((Boolean) -> Unit) {
    override operator fun invoke(it: Boolean) {
    }
}
