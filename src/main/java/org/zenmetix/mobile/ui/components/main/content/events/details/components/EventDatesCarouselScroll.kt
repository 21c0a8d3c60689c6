/*
 * A suspend action that calls animateScrollToItemCenter on the stored list state for the stored
 * index; the coroutine scope argument is ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class EventDatesCarouselScroll(
    private val listState: LazyListState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItemCenter(index)
    }
}
