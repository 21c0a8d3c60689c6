/*
 * Draws the small rounded chips shown in a map event preview. One chip shows an interest label,
 * and its border colour marks whether that interest is selected. The other chip shows a plural
 * count of further items and opens the profile when tapped. Both chips use the same fill, shape,
 * 1dp border, padding and centred caption style, so a visual change to one usually belongs in the
 * other as well.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeSmall

@Composable
fun MapEventPreviewItemTheme(
    interestText: String,
    selected: Boolean
) {
    // The background and border both use shapeSmall, so the outline follows the same rounded
    // corners as the fill.
    Box(
        modifier = Modifier
            .background(color = color01, shape = shapeSmall)
            .border(
                width = 1.dp,
                if (selected) color23 else color05,
                shape = shapeSmall
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box has no size of its own, so this padding (12dp at the sides, 4dp at top and
        // bottom) sets the chip's size around the text.
        Text(
            text = interestText,
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 4.dp
                ),
            style = caption2Style.copy(
                color = color34,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * itemId is passed both as the plural quantity and as the format argument, so a value of 3 picks
 * the plural form for 3 and also puts the number into the text. The border is always color05,
 * because this chip has no selected state.
 */
@Composable
fun MapEventPreviewItemThemeMore(
    itemId: Int,
    openProfile: () -> Unit,
) {
    // clickable is attached to the Box itself, so a tap anywhere on the chip calls openProfile.
    Box(
        modifier = Modifier
            .background(color = color01, shape = shapeSmall)
            .border(
                width = 1.dp,
                color = color05,
                shape = shapeSmall
            )
            .clickable(
                onClick = { openProfile() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = pluralStringResource(R.plurals.mapEventPreviewTagsMore, itemId, itemId),
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 4.dp
                ),
            style = caption2Style.copy(
                color = color34,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Renders the selected state, so the preview shows the color23 border.
 */
@Preview
@Composable
private fun MapEventPreviewItemThemePreview() {
    MapEventPreviewItemTheme(interestText = "Sport", selected = true)
}
