/*
 * Renders a full-width rounded card with a title, an optional subtitle and a description, all in
 * the same text color. Two previews show the card without and with a subtitle. The subtitle is the
 * only nullable input, and it decides whether a line appears between the title and the 8 dp gap.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20

@Composable
fun MessageInfoComponent(
    title: String,
    subtitle: String? = null,
    description: String,
    modifier: Modifier = Modifier
) {
    // Clipping to the 8 dp rounded shape before drawing the rectangular background is what rounds
    // the card's corners. The 16 dp padding comes after both, so it insets the text inside the
    // colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color16, RectangleShape)
            .padding(16.dp)
    ) {
        Text(
            text = title,
            style = body1Style.copy(color = color20),
        )

        // When subtitle is null no Text is emitted, so the description sits 8 dp below the title
        // rather than below the subtitle.
        subtitle?.let {
            Text(
                text = subtitle,
                style = caption2Style.copy(color = color20),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description,
            style = caption2Style.copy(color = color20),
        )
    }
}

@Composable
@Preview
fun MessageInfoComponentPreview() {
    MessageInfoComponent(
        title = "Wiadomość wymagała potwierdzenia zapoznania się",
        subtitle = null,
        description = "Wiadomości od Przykładowej Akademii oznaczone jako “Ważne” wymagają potwierdzenia zapoznania się z jej treścią w wyznaczonym terminie przez co najmniej jednego z rodziców."

    )
}

@Composable
@Preview
fun MessageInfoComponentWithApprovedPreview() {
    MessageInfoComponent(
        title = "Decyzja została podjęta przez:",
        subtitle = "Jan Nowak",
        description = "Aktualny stan zgody znajduje się w zakładce “Zgody dotyczące dzieci”."

    )
}
