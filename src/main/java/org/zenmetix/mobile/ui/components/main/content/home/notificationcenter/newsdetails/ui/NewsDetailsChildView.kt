/*
 * Renders one news item as a card: an optional image, then a header with title and date, then the
 * Markdown body, with 16 dp gaps between them. The Markdown body is given the navigation
 * controller as its navigator.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun NewsDetailsChildView(
    imageUrl: String?,
    title: String,
    description: String,
    date: String,
    unread: Boolean,
    navController: NavHostController
) {
    // Padding comes first, so it leaves 16 dp outside the card. The clip is applied before the
    // background, so the background fills the large rounded shape and RectangleShape still shows
    // rounded corners.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(shapeLarge)
            .background(
                color = color01,
                shape = RectangleShape
            )
    ) {
        // When imageUrl is null no image is drawn, but the next spacer still adds 16 dp at the top
        // of the card.
        imageUrl?.let { NewsDetailsMessageImage(it) }
        Spacer(
            Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        // The unread flag is passed as important, so the header style follows the item's read
        // state.
        NewsDetailsHeader(
            title = title,
            date = date,
            modifier = Modifier.padding(horizontal = 16.dp),
            important = unread
        )
        Spacer(
            Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        // Body text takes caption1 style recoloured to color34, the same look the consent view
        // uses for its plain-text descriptions.
        MarkdownText(
            markdown = description,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = caption1Style.copy(color = color34),
            navigator = navController,
        )
        Spacer(
            Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun NewsDetailsChildPreview() {
    // The preview passes unread = true, so the header is shown in its important form.
    NewsDetailsChildView(
        "Nowoczesna edukacja",
        "test",
        "test",
        "17 marca 2024",
        true,
        rememberNavController()
    )
}
