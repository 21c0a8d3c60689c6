package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * An (Int) -> Unit that ignores its argument and does nothing.
 */
object PreviewIntCallback : ((Int) -> Unit) {
    override operator fun invoke(it: Int) {
    }
}
