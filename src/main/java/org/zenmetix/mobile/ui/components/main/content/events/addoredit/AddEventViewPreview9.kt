/*
 * No-op callback passed as onTimePickedConfirmed in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview9 : () -> Unit {

    override fun invoke() {
    }
}
