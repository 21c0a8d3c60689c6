/*
 * Holds a modifier and a date list. When invoked during composition, it renders EventDatesCarousel
 * with them, so the carousel call can be handed around as a composable lambda.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

internal class EventDatesCarouselCall(
    private val modifier: Modifier,
    private val dates: List<EventDetailsDateUi>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventDatesCarousel(
            dates = dates,
            modifier = modifier,
        )
    }
}
