/*
 * Draws one filter chip for the notification center home screen. The chip shows a title and, when
 * there is a positive count, a small count badge; it is highlighted when selected. Tapping
 * anywhere on the row hands the chip's own state value back through the callback. The chip keeps
 * no selection state itself, so the caller must update `selected` for the highlight to change.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21

/**
 * Stateless: each recomposition rebuilds the styling from the parameters. `state` is never read
 * here; it is only passed back on click.
 */
@Composable
fun ItemChipsNotificationHome(
    selected: Boolean,
    title: String,
    state: NotificationCenterChipsTypeUiState,
    clickChips: (NotificationCenterChipsTypeUiState) -> Unit,
    count: Int,
) {
    // Title weight depends on selected state
    val titleWeight = if (selected) FontWeight.Bold else FontWeight.Normal

    // Caps the badge at two characters so it fits the fixed 16 dp box. For example, a count of 12
    // shows "9+" and a count of 9 shows "9". A zero or negative count still gets a string, but the
    // badge is not drawn.
    val badgeText = if (count > 9) "9+" else count.toString()

    // Chip modifier: rounded background only when selected, then size and padding
    val background = if (selected) Modifier.background(color16, RoundedCornerShape(24)) else Modifier

    // Remembered interaction source, created on first composition
    val interactionSource = remember { MutableInteractionSource() }

    // The background comes first in the chain, so the rounded highlight also covers the padding.
    // Setting `indication = null` removes the ripple, so a tap gives no visual feedback until the
    // caller recomposes with a new `selected` value.
    Row(
        modifier = background
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            .clickable(interactionSource = interactionSource, indication = null) { clickChips(state) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // --- Text 1 (Title) ---
        Text(
            text = title,
            style = caption2Style.copy(color = color21, fontWeight = titleWeight),
        )

        // --- Spacer ---
        Spacer(modifier = Modifier.width(8.dp))

        // --- Badge Count, shown only for a positive count ---
        if (count > 0) {
            // The integer in `RoundedCornerShape(32)` is a percent of the 16 dp size, not a dp
            // value.
            Column(
                modifier = Modifier
                    .size(16.dp)
                    .background(color15, RoundedCornerShape(32)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = badgeText,
                    style = label2Style.copy(color = color01),
                )
            }
        }
    }
}
