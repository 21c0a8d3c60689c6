/*
 * No-op callback passed as onDatePickedConfirmed in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview7 : () -> Unit {

    override fun invoke() {
    }
}
