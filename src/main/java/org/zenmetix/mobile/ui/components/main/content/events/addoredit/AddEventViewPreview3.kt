/*
 * No-op String callback passed as onLinkUpdated in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview3 : (String) -> Unit {

    override fun invoke(p1: String) {
    }
}
