/*
 * Function that ignores its argument and returns null for every item.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

object ItemKeyNone : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
