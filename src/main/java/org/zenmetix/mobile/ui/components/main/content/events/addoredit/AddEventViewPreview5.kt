/*
 * No-op callback passed as goBackToPreviousComponent in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview5 : () -> Unit {

    override fun invoke() {
    }
}
