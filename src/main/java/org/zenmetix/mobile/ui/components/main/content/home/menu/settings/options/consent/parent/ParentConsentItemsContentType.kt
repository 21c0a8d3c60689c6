/*
 * Maps an index to a content type by passing that child to ParentConsentItemsNullKey, which yields
 * null for every child.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

class ParentConsentItemsContentType(
    private val contentType: ParentConsentItemsNullKey,
    private val items: List<ChildConsentItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
