/*
 * Renders a scrolling white card that explains the event guide's filters. It contains a header, a
 * description built from five string resources and passed to MarkdownText, an illustration, and a
 * tinted panel that describes the toggle-on state. Everything flows top to bottom in one Column,
 * whose only state is its remembered scroll position. The preview function simply calls the
 * composable.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun MapGuideEventFilterDescriptionView() {
    // This uses the same modifier order as the add-event card. Outer 16dp padding is applied
    // first, then the white shapeLarge background, then scrolling, so the background stays put
    // while the content moves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = R.string.event_guide_filters_description_header),
            style = heading2Style,
            modifier = Modifier
                .padding(16.dp)
        )
        val description = buildAnnotatedString {
            append(stringResource(id = R.string.event_guide_filters_description_line1))
            append("\n\n")
            append(Char(code = 0x2022))
            append("\t\t")
            append(stringResource(id = R.string.event_guide_filters_description_line2))
            append("\n\n")
            append(Char(code = 0x2022))
            append("\t\t")
            append(stringResource(id = R.string.event_guide_filters_description_line3))
            append("\n\n")
            append(Char(code = 0x2022))
            append("\t\t")
            append(stringResource(id = R.string.event_guide_filters_description_line4))
            append("\n\n")
            append(stringResource(id = R.string.event_guide_filters_description_line5))
        }
        // Only description.text is passed on, so MarkdownText receives the plain joined string as
        // its markdown input. Any span data from the builder is not passed along.
        MarkdownText(
            markdown = description.text,
            modifier = Modifier
                .padding(start = 16.dp),
            style = body1Style.copy(
                color = color34
            )
        )
        // Unlike the add-event illustration, this image also calls fillMaxWidth. It therefore
        // spans the card's width minus 16dp padding on each side.
        Image(
            painter = painterResource(id = R.drawable.ic_map_guide_item_2),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        )
        // The inner panel pads only its start, end and bottom, because the image above already
        // leaves 16dp. Padding again comes before background, so the color16 rounded box is inset
        // from the card's edges.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .background(
                    color = color16,
                    shape = RoundedCornerShape(
                        size = 16.dp
                    )
                )
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon tint and the label's text color both use color20, so changing that one
                // theme color recolors the whole toggle row.
                Image(
                    painter = painterResource(id = R.drawable.ic_map_guide_item_2_1),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color20)
                )
                Text(
                    text = stringResource(id = R.string.event_guide_filters_description_toggle_on),
                    style = label1Style.copy(
                        color = color20
                    ),
                    modifier = Modifier
                        .padding(start = 16.dp)
                )
            }
            // This body text sits below the row inside the same tinted panel. Its bottom padding
            // creates the panel's lower margin.
            Text(
                text = stringResource(id = R.string.event_guide_filters_description_toggle_on_item_1),
                style =
                body1Style.copy(
                    color = color20
                ),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}

@Preview
@Composable
private fun MapGuideEventFilterDescriptionViewPreview() {
    MapGuideEventFilterDescriptionView()
}
