/*
 * Draws one clickable news card: a cropped image under a gradient overlay, an optional relative
 * date and a title of at most three lines. The card merges its children into one accessibility
 * node whose description is built from the title and date. The visible texts are hidden from
 * accessibility, so a screen reader reads the card once. A tap passes the item's id to the caller,
 * and a preview renders the card with mock data.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.list

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.news.NewsShortItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.mockArticle
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.getRelativeDate

@Composable
internal fun NewsListItemView(
    model: NewsShortItemModel,
    onItemClick: (Long) -> Unit,
) {
    val localContext = LocalContext.current
    // A null date becomes an empty string, which still fills the date slot of the accessibility
    // text.
    val relativeDate = model.date?.let { getRelativeDate(localContext, it) }.orEmpty()
    val description = stringResource(
        R.string.accessibility_article_tag,
        model.title,
        relativeDate,
    )

    // mergeDescendants turns the whole card into one focusable accessibility element carrying the
    // description above.
    Column(
        modifier = Modifier
            .clickable { onItemClick(model.id) }
            .clip(shapeLarge)
            .background(color01)
            .semantics(mergeDescendants = true) { this.contentDescription = description },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without an image URL the placeholder drawable is loaded instead
        val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
            .data(model.imageUrl ?: R.drawable.placeholder)
            .memoryCacheKey(model.imageUrl)
            .diskCacheKey(model.imageUrl)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        Box(
            modifier = Modifier.padding(bottom = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // An empty description marks the image as decorative. The same drawable is shown while
            // loading and on failure, so a broken URL looks like a missing one.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .height(290.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            // The gradient is drawn after the image, so it sits on top of the image, pinned to the
            // bottom edge of the Box.
            Image(
                painter = painterResource(R.drawable.ic_gradient),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }

        // The check uses model.date and not relativeDate, so no empty date row is laid out when
        // the date is null.
        if (model.date != null) {
            Text(
                text = relativeDate,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .semantics { hideFromAccessibility() },
                style = caption2Style.copy(
                    color = color07,
                ),
            )
        }
        // maxLines truncates long titles on screen, while the full title still reaches screen
        // readers through the card's description.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .semantics { hideFromAccessibility() },
            style = body2Style.copy(color = color21),
            maxLines = 3,
        )
    }
}

/**
 * Shows a single card with mockArticle and a click handler that does nothing.
 */
@Preview
@Composable
private fun NewsListItemPreview() {
    NewsListItemView(
        model = mockArticle,
        onItemClick = {},
    )
}
