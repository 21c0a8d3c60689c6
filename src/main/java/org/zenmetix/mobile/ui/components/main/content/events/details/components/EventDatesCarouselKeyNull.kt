/*
 * A key function that maps any item to null.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

data object EventDatesCarouselKeyNull : (Any?) -> Any? {
    override fun invoke(_item: Any?): Any? = null
}
