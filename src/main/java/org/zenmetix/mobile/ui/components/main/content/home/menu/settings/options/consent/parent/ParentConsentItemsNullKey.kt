package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

// Default content type of the child list: no item has one.
object ParentConsentItemsNullKey : (Any?) -> Any? {
    /**
     * Returns null for every item, so all child rows share one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
