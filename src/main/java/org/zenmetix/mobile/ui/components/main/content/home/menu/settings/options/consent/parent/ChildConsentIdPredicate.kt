/*
 * Matches a consent item against a fixed target item by comparing only their id values.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

private class ChildConsentIdPredicate(private val target: ChildConsentItem) : (ChildConsentItem) -> Boolean {
    override fun invoke(p1: ChildConsentItem): Boolean =
        target.id == p1.id
}
