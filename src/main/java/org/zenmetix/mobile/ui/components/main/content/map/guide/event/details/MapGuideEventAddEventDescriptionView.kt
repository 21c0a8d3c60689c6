/*
 * Shows a white, rounded card that scrolls vertically and explains how to add an event. It has a
 * header, a two-paragraph description ending in a tappable learn-more link, and an illustration.
 * The composable takes no parameters and keeps no state other than the column's remembered scroll
 * position. The preview function only calls it.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.createTextStyle
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun MapGuideEventAddEventDescriptionView() {
    // Modifier order matters here. Padding comes before background, so the white shapeLarge shape
    // is inset 16dp from the parent. verticalScroll comes after background, so the card itself
    // stays fixed while its content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = R.string.event_guide_add_event_description_header),
            style = heading2Style,
            modifier = Modifier
                .padding(16.dp)
        )
        val description = buildAnnotatedString {
            append(stringResource(id = R.string.event_guide_add_event_description_line1))
            append("\n\n")
            append(stringResource(id = R.string.event_guide_add_event_description_line2))
            append(" ")
            // LinkAnnotation.Url has no interaction listener here, so Text opens the address
            // through the platform URI handler when the learn_more text is tapped. createTextStyle
            // supplies the styles applied to the link.
            withLink(
                link = LinkAnnotation.Url(
                    url = "https://docs.example/pl/collections/mobile-app",
                    styles = createTextStyle()
                )
            ) {
                append(stringResource(id = R.string.learn_more))
            }
        }
        // Padding is set on the start side only, so the paragraph lines up with the header's 16dp
        // inset. The header's own bottom padding supplies the gap above it.
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 16.dp),
            style =
            body1Style.copy(
                color = color34
            )
        )
        Image(
            painter = painterResource(id = R.drawable.ic_map_guide_item_3),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
        )
    }
}

@Preview
@Composable
private fun MapGuideEventAddEventDescriptionViewPreview() {
    MapGuideEventAddEventDescriptionView()
}
