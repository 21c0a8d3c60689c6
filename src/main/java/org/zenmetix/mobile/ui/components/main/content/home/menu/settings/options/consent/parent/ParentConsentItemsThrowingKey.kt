package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

// Per-index key lambda; the child list is built without keys, so it is never used.
class ParentConsentItemsThrowingKey protected constructor() : (Any?) -> Any? {
    /**
     * Every call ends in an exception, so nothing is returned as a key.
     */
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        throw NullPointerException()
    }
}
