/*
 * Binds one fixed consultation hour to a no-argument click action, so that invoking it hands that
 * hour to the selection callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import app.psychologist.HourWithSchedulingUrlConsultation

internal class HandleItemAction(
    private val onHourSelected: (HourWithSchedulingUrlConsultation) -> Unit,
    private val hour: HourWithSchedulingUrlConsultation,
) : () -> Unit {
    override fun invoke() {
        onHourSelected(hour)
    }
}
