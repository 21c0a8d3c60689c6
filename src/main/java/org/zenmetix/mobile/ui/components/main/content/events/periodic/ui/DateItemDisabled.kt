/*
 * Draws one read-only date row, with a title and subtitle on the left and a tinted edit icon on
 * the right. When the date is canceled, both texts are struck through. When there is an error
 * text, it replaces the subtitle and changes the subtitle color. The only interactive part is the
 * icon, whose tap goes to date.onClick.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color15

@Composable
internal fun DateItemDisabled(
    date: EventDateState.Disabled,
) {
    // The color choice checks errorText, the same value used to pick the text below, so an error
    // message always shows in color15 and the plain subtitle in color07.
    val subtitleColor = if (date.errorText != null) color15 else color07

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over after the 24dp icon, which
        // pushes the icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The decoration is computed once and passed to both Text calls, so the title and
            // subtitle are crossed out together.
            val textDecoration = if (date.isCanceled) TextDecoration.LineThrough else null

            Text(
                text = date.title,
                style = body2Style.copy(color = color07),
                textDecoration = textDecoration
            )

            // errorText takes priority over subtitle. For example, an errorText of "X" shows "X"
            // in color15, and a null errorText shows the subtitle in color07.
            Text(
                text = date.errorText ?: date.subtitle,
                style = caption2Style.copy(color = subtitleColor),
                textDecoration = textDecoration
            )
        }

        // Only the icon is clickable, so a tap elsewhere on the row does nothing.
        Image(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = date.onClick),
            colorFilter = ColorFilter.tint(color07),
        )
    }
}
