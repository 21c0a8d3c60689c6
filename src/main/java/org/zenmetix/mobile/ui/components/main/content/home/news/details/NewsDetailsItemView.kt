/*
 * Renders the detail screen for one news item as a single vertically scrolling column: a cropped
 * header image with a divider drawn over its bottom edge, then an optional date, title, selectable
 * body text and a link button. NewsDetailsItemView gets the screen's view model through Hilt,
 * collects its uiState and passes each state to NewsDetailsItemContent. That function keeps no
 * state of its own apart from the scroll position. Each section below the image appears only when
 * its field on the model is non-null, so a null model shows just the fallback image. The preview
 * feeds the same content function a fixed model without any view model.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.captionTextStyle
import org.zenmetix.mobile.ui.common.headingTextStyle
import org.zenmetix.mobile.ui.components.main.content.home.mockLink as mockNewsDetails
import org.zenmetix.mobile.ui.components.main.content.home.news.details.state.NewsDetailsUiState
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.utils.formatDate

@Composable
fun NewsDetailsItemContent(
    state: NewsDetailsUiState,
) {
    // The context is read here because it is needed for formatting the date and inside the click
    // lambda, where composition locals cannot be read.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Drop focus when the screen stops. Clearing focus on ON_STOP means no field keeps focus
    // while the screen is in the background.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { focusManager.clearFocus() }

    // Remembering the scroll state keeps the position across recompositions, so a new state from
    // the view model does not jump the content back to the top.
    val scrollState = rememberScrollState()

    // Kept in a local so that after each null check below its fields can be used directly.
    val newsDetailsItem = state.newsDetailsItemModel
    // fillMaxSize with verticalScroll makes the column take the whole screen and scroll once its
    // content is taller than that.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(color01, RectangleShape)
            .pointerInput(Unit) {
                // Drop focus when the user taps the content
                detectTapGestures(
                    onTap = { focusManager.clearFocus() },
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks the divider on top of the image, and its bottom padding leaves 8dp before
        // the date.
        Box(modifier = Modifier.padding(bottom = 8.dp)) {
            // The string is resolved here because stringResource is composable and cannot be
            // called inside the semantics lambda.
            val contentDesc = stringResource(id = R.string.news_details_image_desc)
            // With a null imageUrl the request loads the local drawable instead. The same drawable
            // is the placeholder during loading and the error image on failure, so the header is
            // never empty. Both cache keys are the URL itself, so requests for the same URL share
            // cached entries.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(newsDetailsItem?.imageUrl ?: R.drawable.ic_otop_image)
                    .memoryCacheKey(newsDetailsItem?.imageUrl)
                    .diskCacheKey(newsDetailsItem?.imageUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(R.drawable.ic_otop_image)
                    .error(R.drawable.ic_otop_image)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the image's other semantics. Because
                        // AsyncImage gets a null contentDescription, screen readers hear only this
                        // string.
                        contentDescription = contentDesc
                    },
            )

            // FillBounds stretches the divider to the full width whatever its aspect ratio, and
            // BottomCenter puts it on the image's lower edge.
            Image(
                painter = painterResource(R.drawable.ic_divider),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
            )
        }

        if (newsDetailsItem?.date != null) {
            // The same formatted text is both shown on screen and inserted into the longer
            // resource string given to accessibility services.
            val date = formatDate(context, newsDetailsItem.date)
            val dateDescription = stringResource(R.string.news_details_date_description, date)

            Text(
                text = date,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
                    .semantics {
                        // semantics, unlike clearAndSetSemantics, adds this description without
                        // dropping the Text's own semantics.
                        this.contentDescription = dateDescription
                    },
                style = captionTextStyle.copy(color = color07),
            )
        }

        if (newsDetailsItem?.title != null) {
            Text(
                text = newsDetailsItem.title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                    .semantics {
                        // Marking the title as a heading lets screen-reader users jump to it with
                        // heading navigation.
                        this.heading()
                    },
                style = headingTextStyle.copy(color = color21),
            )
        }

        if (newsDetailsItem?.content != null) {
            // SelectionContainer lets the user long-press the body text to select and copy it.
            SelectionContainer {
                Text(
                    text = newsDetailsItem.content,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    style = bodyTextStyle.copy(color = color34),
                )
            }
        }

        if (newsDetailsItem?.buttonUrl != null) {
            Button(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(state.newsDetailsItemModel?.buttonUrl)
                    try {
                        // A null options bundle starts the activity with no extra launch options.
                        context.startActivity(intent, null)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so the tap does nothing.
                    }
                },
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                content = buttonContent,
            )
        }
    }
}

@Composable
fun NewsDetailsItemView() {
    // hiltViewModel returns the view model held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val viewModel = hiltViewModel<NewsDetailsViewModel>()
    // collectAsState with no initial value needs a StateFlow, and each new value triggers
    // recomposition of the content below.
    val uiState by viewModel.uiState.collectAsState()

    NewsDetailsItemContent(uiState)
}

@Preview
@Composable
private fun NewsDetailsItemPreview() {
    // The preview passes the imported mock directly, so it renders without Hilt or a view model.
    NewsDetailsItemContent(NewsDetailsUiState(newsDetailsItemModel = mockNewsDetails))
}
