/*
 * Shows the description of a news consent item, with the rendering chosen by its type. Event
 * descriptions are rendered as Markdown, and every other type is shown as plain caption text. The
 * Map type also gets a divider and a row with a map icon and a disclaimer text.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetailsType
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun NewsDetailsConsentDescriptionView(type: NewsConsentDetailsType) {
    // The Column wraps only the description. The map block is emitted after it, straight into the
    // caller's layout, so its placement depends on the parent.
    Column(
    ) {
        // Both branches read type.details.description, so the base NewsConsentDetailsType must
        // expose details with a description.
        if (type is NewsConsentDetailsType.Event) {
            // No style or navigator is passed here, so Markdown uses MarkdownText's defaults,
            // unlike the styled plain-text branch.
            MarkdownText(
                markdown = type.details.description,
                modifier = Modifier.padding(vertical = 16.dp)
            )
        } else {
            Text(
                text = type.details.description,
                modifier = Modifier.padding(vertical = 16.dp),
                style = caption1Style.copy(color = color34),
            )
        }
    }

    if (type is NewsConsentDetailsType.Map) {
        Divider(thickness = 1.dp, color = color05)
        Row(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            Image(
                painterResource(id = R.drawable.ic_map),
                contentDescription = ""
            )

            // The 8 dp start padding separates the text from the icon, and the 16 dp end padding
            // keeps it off the right edge.
            Text(
                text = stringResource(id = R.string.newsHomeDetailsMapDisclaimerMache),
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                style = caption2Style.copy(color = color07),
            )
        }
    }
}
