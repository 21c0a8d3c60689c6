/*
 * Fills a lazy list with one entry per date. It registers dates.size items, and
 * EventDatesCarouselItemBlock draws each index.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

internal class EventDatesCarouselContent(
    private val dates: List<EventDetailsDateUi>,
) : (LazyListScope) -> Unit {
    override fun invoke(parent: LazyListScope) {
        val listScope = parent

        listScope.items(
            count = dates.size,
            key = null,
            contentType = EventDatesCarouselContentType(EventDatesCarouselKeyNull, dates),
            itemContent = @Suppress("UNCHECKED_CAST") (EventDatesCarouselItemBlock(dates) as @Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
