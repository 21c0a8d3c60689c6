package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * A () -> Unit that does nothing, used for the back-click slot.
 */
object PreviewNoArgCallback : (() -> Unit) {
    override operator fun invoke() {
    }
}
