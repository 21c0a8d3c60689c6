/*
 * Renders an event's theme section as a rounded card with a heading, a muted description and one
 * pill per category. EventTheme passes each category's name to ThemeItemView, which draws the
 * pill, and the preview supplies one sample category.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.event.model.EventCategoriesItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

/**
 * FlowRow is an experimental layout API, so this opt-in is needed for it to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventTheme(themes: List<EventCategoriesItemModel>) {
    // Background comes before padding, so the 16dp inset sits inside the coloured shape.
    Column(
        modifier = Modifier
            .background(color01, shapeLarge)
            .padding(16.dp)
    ) {
        Text(
            stringResource(R.string.theme),
            style = heading2Style
        )

        Text(
            stringResource(R.string.event_categories_description),
            modifier = Modifier.padding(top = 16.dp),
            style = caption1Style.copy(
                color = color34
            )
        )

        // Pills wrap onto new rows when the width runs out; with an empty list only the heading
        // and description show.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // Only the name is used, in list order, and duplicate names give duplicate pills.
            themes.forEach {
                ThemeItemView(it.name)
            }
        }
    }
}

@Composable
fun ThemeItemView(themeText: String) {
    // The 4dp padding comes before the background, so it spaces neighbouring pills outside their
    // rounded fill.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .background(color23, RoundedCornerShape(8.dp))
    ) {
        Text(
            themeText,
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 4.dp,
                    bottom = 4.dp
                ),
            style = caption2Style.copy(
                color = color01,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
fun EventThemePreview() {
    EventTheme(
        listOf(
            EventCategoriesItemModel(
                1, "Sport"
            )
        )
    )
}
