/*
 * Draws one carousel entry. It runs EventDateCarouselItem for dates[index] through runComposable,
 * passing along the composer's changed flags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

class EventDatesCarouselItemBlock(
    private val dates: List<EventDetailsDateUi>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.runComposable(changed) {
        // The index must lie within dates; the item count set by EventDatesCarouselContent keeps
        // it there.
        EventDateCarouselItem(dates[index])
    }
}
