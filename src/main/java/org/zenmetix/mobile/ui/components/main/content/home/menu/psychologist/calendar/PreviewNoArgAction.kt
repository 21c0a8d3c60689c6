package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * A () -> Unit that does nothing, used for the retry slot.
 */
object PreviewNoArgAction : (() -> Unit) {
    override operator fun invoke() {
    }
}
