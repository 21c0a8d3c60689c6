/*
 * Wraps one date so that EventDateCarouselItem can be passed wherever a plain composable lambda
 * with no arguments is expected.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

internal class EventDateCarouselItemContent(
    private val dateUi: EventDetailsDateUi,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventDateCarouselItem(dateUi = dateUi)
    }
}
