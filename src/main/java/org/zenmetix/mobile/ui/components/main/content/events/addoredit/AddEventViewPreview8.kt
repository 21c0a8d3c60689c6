/*
 * No-op Boolean callback passed as changeTimePickerVisibility in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview8 : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
