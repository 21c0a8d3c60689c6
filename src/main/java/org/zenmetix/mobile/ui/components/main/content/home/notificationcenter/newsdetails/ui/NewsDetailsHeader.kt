/*
 * Lays out the top of a news detail screen. A single line holds the date with the ic_today_date
 * icon and, only when the news is important, NewsImportantLabel on the opposite side, and the
 * title sits below. DateDisplay is the reusable date piece. NewsDetailsHeader places it in a
 * full-width Box so the date and the label can sit at the two ends of one line.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color07

@Composable
fun DateDisplay(date: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 12.dp icon is tinted color07, the same colour as the date text beside it, with an
        // 8.dp spacer between them.
        Icon(
            painter = painterResource(R.drawable.ic_today_date),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color07
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = date,
            style = caption2Style.copy(color = color07)
        )
    }
}

/**
 * Container for main information of the news: title, date and information about
 * whether the news is important or not.
 */
@Composable
fun NewsDetailsHeader(
    title: String,
    important: Boolean,
    date: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // A Box lets each child align on its own: the date to CenterStart and the label to
        // CenterEnd. Both override the Box's TopStart default.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            DateDisplay(date = date, modifier = Modifier.align(Alignment.CenterStart))
            if (important) {
                NewsImportantLabel(modifier = Modifier.align(Alignment.CenterEnd))
            }
        }
        // The 8.dp top padding separates the title from the date line, whether or not the label is
        // shown.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = title,
            style = heading2Style
        )
    }
}
