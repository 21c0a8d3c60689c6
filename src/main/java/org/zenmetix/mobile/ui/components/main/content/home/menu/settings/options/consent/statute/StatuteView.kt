/*
 * Draws a full-screen statute page with a tinted logo banner at the top, then a scrollable white
 * card holding a header and a markdown body, both read from string resources. The view takes no
 * parameters and keeps no state except the scroll position, so it can be placed in any host and
 * previewed as it is.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.statute

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

/**
 * The outer column fills the screen on color09 and stacks the banner, a fixed gap and the scroll
 * area from the top.
 */
@Composable
fun StatuteView() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color09,
                    RectangleShape,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ContentScale.None draws the drawable at its own size inside a full-width color01 strip,
        // tinted with color09. The empty contentDescription marks it as decorative for
        // accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_logo_main),
            contentDescription = "",
            modifier =
            Modifier
                    .fillMaxWidth(1f)
                    .background(color01, RectangleShape),
            contentScale = ContentScale.None,
            alpha = 1.0f,
            colorFilter = ColorFilter.tint(color09),
        )
        // This 16 dp gap sits in the outer column rather than the scrolling one, so it stays in
        // place while the text scrolls.
        Spacer(Modifier.height(16.dp))
        // Scrollable content; bottom padding keeps the text clear of the overlaying controls
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 85.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Background comes before padding in this chain, so the white shapeLarge card covers
            // the full width and the 16 dp padding falls inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(Color.White, shapeLarge)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header uses body1Style recolored with color21, and its 4 dp bottom padding
                // separates it from the markdown body.
                Text(
                    text = stringResource(R.string.statute_view_header),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = body1Style.copy(color = color21),
                )
                // Only the body is passed isSelectable; the header above is a plain Text.
                MarkdownText(
                    markdown = stringResource(R.string.statute_md_body),
                    modifier = Modifier.fillMaxWidth(1f).padding(bottom = 16.dp),
                    style = caption1Style.copy(color = color34),
                    isSelectable = true,
                )
            }
        }
    }
}

@Preview
@Composable
private fun StatuteViewPreview() {
    // Renders the view with no arguments, since StatuteView takes none.
    StatuteView()
}
