/*
 * Draws a static legend that pairs each of seven guide icons with a bold category name and a
 * description, all stacked under a localized heading. The single composable takes no parameters
 * and reads only string and drawable resources, so it holds no state beyond the scroll position
 * kept by rememberScrollState. Each row repeats one pattern: a fixed-size image, then one
 * annotated text that joins the category and description resources with a space. The preview
 * function at the end renders the composable with no arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.Palette
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

/**
 * Row order on screen follows the order of the Row calls: meal, normal, home, poi, meeting,
 * outdoors, medical. Adding a category means copying one Row block and pointing it at matching
 * drawable and string resources.
 */
@Composable
fun MapGuideEventIconDescriptionView() {
    // Modifier order matters: the outer 16 dp padding comes before background, so the margin stays
    // outside the rounded shape. Because fillMaxWidth follows that padding, the panel spans the
    // width minus 16 dp per side. Background is applied before verticalScroll, so the shape is
    // drawn on the visible viewport and does not move when the rows scroll.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(Palette.background, shapeLarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading carries its own 16 dp padding on all sides, which sets the space above the
        // first row.
        Text(
            text = stringResource(id = R.string.guide_key),
            modifier = Modifier
                .padding(16.dp),
            style = heading2Style
        )
        // This row spells out top = 0.dp, which equals the default that the later rows get by
        // leaving top out. Every row is therefore spaced only by the 16 dp bottom padding of the
        // row above it, or by the heading padding for this first row.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_meal
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        // withStyle applies weight 700 only to what is appended inside its block.
                        // Here that is the category name, so only that word is bold. For category
                        // C and description D, the rendered text is C in weight 700, then a space
                        // and D in the base caption2Style weight.
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_meal))
                        }
                        // Without this separator the bold category and the plain description would
                        // run together with no gap, because neither string is padded here.
                        append(" ")
                        // stringResource is a composable call, and it is allowed inside this
                        // lambda because buildAnnotatedString and withStyle are inline functions.
                        // Their lambdas run inside this composable's scope, so the text rebuilds
                        // whenever the resources resolve to new values, for example after a locale
                        // change.
                        append(stringResource(id = R.string.guide_description_meal))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // CenterVertically centers the text against the 32 dp icon, so descriptions that wrap to
        // several lines stay centered on the image instead of starting at its top.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_normal
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_normal))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_normal))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // The 16 dp start padding on the text sets the gap between the icon and the label in every
        // row.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_home
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_home))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_home))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // Each row's text style is caption2Style copied with color34 as its colour, so the bold
        // span changes only the weight and keeps that colour.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_poi
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_poi))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_poi))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // The image sizes here are fixed in dp and are not derived from the drawable, so each icon
        // is scaled to fit the stated box whatever size its resource has.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_meeting
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_meeting))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_meeting))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // Unlike the other rows, this icon is sized 32 dp wide and 40 dp tall. That makes this row
        // at least 40 dp high, and the text is centered against the taller image.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_outdoors
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp, 40.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_outdoors))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_outdoors))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
        // The last row keeps the 16 dp bottom padding, which leaves a gap between its text and the
        // bottom edge of the rounded background.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Image(
                    painter = painterResource(
                        id = R.drawable.guide_medical
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            append(stringResource(id = R.string.guide_category_medical))
                        }
                        append(" ")
                        append(stringResource(id = R.string.guide_description_medical))

                    },
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            },
        )
    }
}

/**
 * A preview needs a composable with no required parameters, so this wrapper calls the legend
 * directly. The panel colour then comes from Palette.background, with no theme wrapper around it.
 */
@Preview
@Composable
private fun MapGuideCommunityIconDescriptionViewPreview() {
    // Nothing is passed in, so the preview shows exactly what the screen shows, including the
    // scroll container, whose position starts at the top.
    MapGuideEventIconDescriptionView()
}
