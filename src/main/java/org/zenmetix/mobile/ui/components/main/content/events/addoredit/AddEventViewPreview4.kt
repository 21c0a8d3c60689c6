/*
 * No-op String callback passed as onTypeOfVisibilitySelected in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview4 : (String) -> Unit {

    override fun invoke(p1: String) {
    }
}
