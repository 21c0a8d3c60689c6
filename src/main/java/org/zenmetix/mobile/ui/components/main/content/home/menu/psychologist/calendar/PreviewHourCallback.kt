package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import app.psychologist.HourWithSchedulingUrlConsultation

/**
 * A callback taking an hour that does nothing, so preview taps on hours have no effect.
 */
object PreviewHourCallback : ((HourWithSchedulingUrlConsultation) -> Unit) {
    override operator fun invoke(it: HourWithSchedulingUrlConsultation) {
    }
}
