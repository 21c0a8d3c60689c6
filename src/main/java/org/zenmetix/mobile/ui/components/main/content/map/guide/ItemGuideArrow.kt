/*
 * Draws one tappable guide row. It is a white rounded card, 56 dp tall and inset 16 dp from each
 * screen side, with the title on the left and a 24 dp next-arrow icon on the right. A tap runs the
 * caller's openPage lambda without any ripple, and the preview below renders it with a sample
 * title and an empty action.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun ItemGuideArrow(
    title: String,
    openPage: () -> Unit
) {
    // The remembered source is passed together with indication = null, so a click produces no
    // visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. The first padding insets the card from the screen edge, and the
    // background fills what remains. The second padding keeps the text and icon 16 dp from the
    // rounded edges and also shrinks the clickable area to that inner region.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(56.dp)
            .background(color = Color.White, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { openPage() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the fixed 24 dp icon, which keeps
        // the arrow pinned to the right. The end padding leaves 16 dp between the title and the
        // arrow.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            style = body2Style.copy(color = color21)
        )
        // An empty contentDescription marks the arrow as decorative for accessibility services.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_navigate_next),
            contentDescription = ""
        )
    }
}

@Preview
@Composable
fun ItemGuideArrowPreview() {
    ItemGuideArrow(
        title = "Co to jest Mapa Chmurzan i kogo mogę tam znaleźć?",
        openPage = {}
    )
}
