/*
 * No-op Boolean callback passed as changeDatePickerVisibility in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview6 : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }
}
