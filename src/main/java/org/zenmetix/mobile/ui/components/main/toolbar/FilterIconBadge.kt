package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import util.orZero
import org.zenmetix.mobile.ui.common.asComposableSlot
import org.zenmetix.mobile.ui.common.runComposable

/**
 * Badge slot for the filter icon; a non-positive count draws nothing at all.
 */
internal class FilterIconBadge(
    private val count: Int?
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The badge is shown only for a positive count. Its body takes no parameters, so only the
        // force bit of changed applies to it.
        if (count.orZero() > 0) composer.runComposable(changed and 1) {
            // The offset moves the badge 24 dp left and 24 dp down from its default spot.
            Badge(
                modifier = Modifier
                    .offset(x = (-24).dp, y = 24.dp),
                content = FilterIconBadgeText(count).asComposableSlot()
            )
        }
    }
}
