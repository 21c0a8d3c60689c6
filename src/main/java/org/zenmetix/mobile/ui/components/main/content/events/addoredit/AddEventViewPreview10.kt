/*
 * No-op callback passed as sendEvent in the add-event preview.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal object AddEventViewPreview10 : () -> Unit {

    override fun invoke() {
    }
}
