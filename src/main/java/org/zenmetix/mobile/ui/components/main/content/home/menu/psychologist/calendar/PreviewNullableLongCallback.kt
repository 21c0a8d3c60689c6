package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * A (Long?) -> Unit that ignores its argument, null included.
 */
object PreviewNullableLongCallback : ((Long?) -> Unit) {
    override operator fun invoke(it: Long?) {
    }
}
