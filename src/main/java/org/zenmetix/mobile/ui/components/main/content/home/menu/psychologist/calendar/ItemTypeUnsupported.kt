/*
 * Index function whose every call throws NullPointerException instead of returning a value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

class ItemTypeUnsupported protected constructor() : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
