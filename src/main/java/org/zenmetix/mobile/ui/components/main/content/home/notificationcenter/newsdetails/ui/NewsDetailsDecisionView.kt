/*
 * Draws one rounded card that reports a decision on a news item, with a text column on the left
 * and a status icon on the right. The approved flag alone chooses the text colour, the background
 * colour and the icon, so all three always switch together. The name line appears only when
 * personName is non-null. Every other line is always shown.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color30

/**
 * Shows the decision label, the optional name of the deciding person and the date,
 * with an icon telling whether the news was approved or rejected.
 */
@Composable
fun NewsDetailsDecisionView(
    modifier: Modifier = Modifier,
    approved: Boolean,
    label: String,
    personName: String?,
    date: String
) {
    // The column's lines all share this colour: color01 when approved, color15 otherwise.
    val color = if (approved) {
        color01
    } else {
        color15
    }
    val backgroundColor = if (approved) {
        color30
    } else {
        color14
    }
    // Modifier order matters here. Clip runs before background, so the fill takes the 8.dp rounded
    // corners. Padding comes last, so it insets the content inside the fill rather than adding
    // space outside it.
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // weight(1f) gives the column all the width the 32.dp icon leaves, so long text wraps
        // instead of pushing the icon out. The end padding keeps 8.dp between the text and the
        // icon.
        Column(
            modifier = Modifier.weight(1f).padding(end = 8.dp)
        ) {
            Text(
                text = label,
                style = body1Style.copy(color = color)
            )
            if (personName != null) {
                Text(
                    text = personName,
                    style = caption2Style.copy(color = color, fontWeight = FontWeight.Bold)
                )
            }
            // The date line has a fixed 21.dp height instead of sizing to its text.
            Text(
                modifier = Modifier.height(21.dp),
                text = date,
                style = caption2Style.copy(color = color)
            )
        }
        Image(
            modifier = Modifier.align(Alignment.CenterVertically)
                .size(32.dp),
            painter = painterResource(if (approved) R.drawable.ic_check_circle else R.drawable.ic_do_not_disturb),
            contentDescription = ""
        )
    }
}
