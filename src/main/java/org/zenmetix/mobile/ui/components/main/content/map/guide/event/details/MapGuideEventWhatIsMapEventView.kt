/*
 * Draws a scrollable white card that explains map events: a heading, two caption paragraphs and a
 * full-width image. Each paragraph is built the same way. A full sentence and a fragment of it are
 * read from string resources. The fragment's position in the sentence is found, and that range is
 * given a bold span in an AnnotatedString.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun MapGuideEventWhatIsMapEventView() {
    // A plain Int that is converted to dp at each use, so one value sets both the margins and the
    // gaps between items.
    val padding = 16
    // Modifier order sets the layout. The first padding makes an outer margin that the white shape
    // does not paint. The second padding insets the content inside the rounded card. Scrolling
    // comes last, so the scrolled content stays inside both insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding((1 * padding).dp)
            .background(color = Color.White, shape = shapeLarge)
            .padding((1 * padding).dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(id = R.string.map_guide_what_choose_event_title), style = heading2Style)
        Spacer(modifier = Modifier.height((1 * padding).dp))
        // The part of the text that is shown in bold
        val nameIcon = stringResource(id = R.string.map_guide_what_choose_event_name_bold)
        val defaultName = stringResource(id = R.string.map_guide_what_choose_event_name)
        // Only the first occurrence of the fragment is bolded. For example, the fragment "name" in
        // "Give a name" gives start 7 and end 11.
        val startIndexName = defaultName.indexOf(nameIcon)
        val endIndexName = startIndexName + nameIcon.length
        val spanStylesName = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start = startIndexName, end = endIndexName),
        )
        val annotatedTextName = AnnotatedString(
            text = defaultName,
            spanStyles = spanStylesName,
        )
        Text(text = annotatedTextName, style = caption2Style.copy(color = color34))
        Spacer(modifier = Modifier.height((1 * padding).dp))

        // This paragraph is built the same way as the one above, from its own pair of sentence and
        // bold fragment.
        val descriptionIcon = stringResource(id = R.string.map_guide_what_choose_event_description_bold)
        val defaultDescription = stringResource(id = R.string.map_guide_what_choose_event_description)
        val startIndexDescription = defaultDescription.indexOf(descriptionIcon)
        val endIndexDescription = startIndexDescription + descriptionIcon.length
        val spanStylesDescription = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start = startIndexDescription, end = endIndexDescription),
        )
        val annotatedTextDescription = AnnotatedString(
            text = defaultDescription,
            spanStyles = spanStylesDescription,
        )
        Text(text = annotatedTextDescription, style = caption2Style.copy(color = color34))
        Spacer(modifier = Modifier.height((1 * padding).dp))
        // FillWidth scales the image to the card's inner width, and its height follows the
        // drawable's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.map_guide_event_icon),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Renders the card with no arguments in the IDE preview, because the composable takes none.
 */
@Preview
@Composable
private fun MapGuideEventWhatIsMapEventViewPreview() {
    MapGuideEventWhatIsMapEventView()
}
