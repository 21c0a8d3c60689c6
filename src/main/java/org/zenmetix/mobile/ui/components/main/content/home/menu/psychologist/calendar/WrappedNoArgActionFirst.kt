package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

/**
 * Wraps a no-argument action in a function object that just calls it.
 */
class WrappedNoArgActionFirst(private val action: () -> Unit) :
    (() -> Unit) {
    override operator fun invoke() {
        this.action()
    }
}
