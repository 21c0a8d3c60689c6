/*
 * Draws one news card. The card holds a cached image with a video icon on top, a relative date
 * line and a fixed three-line title, all inside a clickable rounded card sized from the screen
 * width. Tapping the card reports the article id to the caller. Screen readers get one content
 * description on the whole card with the title and date, while the two text views hide from
 * accessibility and keep test tags for UI tests.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.news.NewsShortItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.mockArticle
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.getRelativeDate

/**
 * Shows the card with the mock article and a click handler that does nothing.
 */
@Composable
private fun NewsCarouselItemPreview() {
    NewsCarouselItemView(
        model = mockArticle,
        onItemClick = {},
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewsCarouselItemView(
    model: NewsShortItemModel,
    onItemClick: (Long) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    val space8 = 8.dp
    val space16 = 16.dp

    val context = LocalContext.current
    // A null date is passed on as an empty string rather than null.
    val relativeDate = getRelativeDate(context, model.date.orEmpty())
    // For example, a 360dp-wide screen gives a 312dp card.
    val cardWidth = screenWidth - 48.dp

    val newsContentDescription = stringResource(
        R.string.dashboard_content_desc_news_some,
        model.title, relativeDate,
    )

    // Clickable comes before clip, so the click indication is drawn on the unclipped bounds.
    // Background comes after clip, so it is cut to shapeLarge.
    Column(
        modifier = Modifier
            .clickable { onItemClick.invoke(model.id) }
            .clip(shape = shapeLarge)
            .width(cardWidth)
            .background(color = color01)
            .semantics {
                // One description covers the whole card, so screen readers announce the card as a
                // single item instead of its separate texts.
                contentDescription = newsContentDescription
            },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = space8),
        ) {
            // A null imageUrl loads the default drawable, which is also shown while loading and on
            // failure. Both cache keys are the URL itself, so cards with the same URL share the
            // memory and disk cache entries.
            val image: ImageRequest = ImageRequest.Builder(context = LocalPlatformContext.current)
                .data(model.imageUrl ?: R.drawable.news_image_default)
                .memoryCacheKey(model.imageUrl)
                .diskCacheKey(model.imageUrl)
                .placeholder(R.drawable.news_image_default)
                .error(R.drawable.news_image_default)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .build()
            // The empty description keeps the image silent for screen readers. Fit keeps the
            // aspect ratio inside the 290dp-high area, so empty bands may show around the image.
            AsyncImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(290.dp)
                    .padding(bottom = 2.dp),
                contentScale = ContentScale.Fit,
            )
            // The video icon is drawn on every card, whatever the article holds, centred over the
            // image.
            Image(
                painter = painterResource(id = R.drawable.ic_video),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
            )
        }

        Text(
            text = relativeDate,
            modifier = Modifier
                .padding(start = space16, end = space16, top = space8)
                .semantics {
                    // The date is hidden here because the card's description already speaks it,
                    // and the test tag still lets UI tests find the view.
                    invisibleToUser()
                    testTag = "dashboard_news_date"
                },
            style = caption2Style.copy(color = color07),
        )

        // Setting both minLines and maxLines to 3 gives every card the same title height, and
        // longer titles end with an ellipsis.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(start = space16, end = space16, top = space8, bottom = space16)
                .semantics {
                    invisibleToUser()
                    testTag = "dashboard_news_title"
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = body1Style.copy(color = color21),
        )
    }
}
