/*
 * Maps an index to ItemKeyNone's result for that list item, which is always null.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

class ItemIndexedBinder(
    private val contentType: ItemKeyNone,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
