/*
 * Shows a list of images loaded from the strings in ScheduleYearUiState, with a zoomable
 * full-screen viewer. ScheduleYearView collects the view model's state flow and passes each
 * snapshot to ScheduleYearContent. That composable draws nothing while loading, EmptyState when
 * the list is empty, and ShowList otherwise. Tapping an image sends its string up to a query state
 * held in ScheduleYearContent, and a non-empty query opens FullScreenView; closing the dialog
 * resets query to empty. The list and the dialog build Coil requests with the same memory and disk
 * cache keys, so the dialog looks up the entries the list already stored.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.ui.common.SubtitleTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.theme.AppFontFamily
import org.zenmetix.mobile.ui.theme.IconBackgroundColor
import org.zenmetix.mobile.ui.theme.InfoRowBackgroundColor
import org.zenmetix.mobile.ui.theme.InfoRowContentColor
import org.zenmetix.mobile.ui.theme.SubtitleTextColor
import org.zenmetix.mobile.ui.theme.TitleTextColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color32
import org.zenmetix.mobile.ui.theme.color34
import kotlin.math.max

// Header item of the schedule year list: title, subtitle and an info row with an icon.
private val scheduleYearItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Column {
        Text(
            text = stringResource(2131953343),
            style = TitleTextStyle.copy(color = TitleTextColor, textAlign = TextAlign.Start)
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(
            text = stringResource(2131953340),
            style = SubtitleTextStyle.copy(color = SubtitleTextColor, textAlign = TextAlign.Start)
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(InfoRowBackgroundColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131953178),
                modifier = Modifier.weight(1f, true),
                color = InfoRowContentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFontFamily,
                lineHeight = 18.sp
            )
            // The 24dp circle minus 4dp padding on each side leaves a 16dp area for the icon.
            Column(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .background(IconBackgroundColor, RoundedCornerShape(32.dp))
                    .padding(4.dp)
            ) {
                Image(
                    painter = painterResource(2131231146),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(InfoRowContentColor)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
fun EmptyState() {
    // The padding applied before the background gives a 16dp outer margin, and the padding applied
    // after it gives 16dp of inner spacing inside the rounded card.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.illustration_002_consequats_torper_sce),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Text(
            text = stringResource(R.string.consonrelef),
            textAlign = TextAlign.Center,
            style = heading2Style
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(
            text = stringResource(R.string.aetcad),
            style = caption1Style.copy(
                color = color34,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun ScheduleYearView(
    model: ScheduleYearViewModel = hiltViewModel()
) {
    // The delegate reads the StateFlow's current value, so every update from the view model
    // recomposes this function with the new snapshot.
    val uiState: ScheduleYearUiState by model.uiState.collectAsState()

    ScheduleYearContent(uiState = uiState)
}

@Composable
fun ScheduleYearContent(uiState: ScheduleYearUiState) {
    val listScheduleYear = uiState.listScheduleYear
    // While isLoading is true this emits no UI at all, so the screen stays blank rather than
    // showing a progress indicator.
    uiState.isLoading.let {
        // Nothing is shown while loading
        if (!it) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = color09,
                        shape = RectangleShape
                    )
            ) {
                // The decorative pattern is tinted with color09, the same colour as the column
                // background, and is drawn over a color01 fill.
                Image(
                    painter = painterResource(id = R.drawable.empty_pattern),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = color01,
                            shape = RectangleShape
                        ),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(color09)
                )
                // Only list size is checked, so entries are shown even if their strings are empty,
                // as in the preview.
                if (listScheduleYear.isEmpty()) {
                    EmptyState()
                } else {
                    Box {
                        // query holds the string of the tapped image, and an empty value means the
                        // dialog is closed. The state lives inside the non-empty branch, so it is
                        // dropped if the list becomes empty or loading starts again.
                        var query by remember { mutableStateOf("") }
                        ShowList(
                            listScheduleYear,
                            showFullScreen = { query = it })
                        // The dialog enters composition only while query is non-empty, and its
                        // dismiss callbacks clear query to remove it.
                        if (query.isNotEmpty()) {
                            FullScreenView(
                                query,
                                closeDialog = { query = "" },
                            )
                        }
                    }
                }

            }
        }
    }
}

@Composable
fun ShowList(
    listScheduleYear: List<String>,
    showFullScreen: (String) -> Unit
) {
    // The 16dp outer padding comes before the background and the horizontal padding after it, so
    // images are inset 16dp from the card's sides.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This empty leading item has no height, but spacedBy still adds a 16dp gap after it.
            // With the 16dp content padding, the first image therefore starts 32dp below the
            // card's top.
            item { }
            items(listScheduleYear.size) { index ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val item = listScheduleYear[index]
                    // The string is used both as the image data and as the memory and disk cache
                    // key, matching the request built in FullScreenView.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalPlatformContext.current)
                            .data(item)
                            .memoryCacheKey(item)
                            .diskCacheKey(item)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showFullScreen(item) }
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
}

@Composable
fun FullScreenView(
    showFullScreen: String,
    closeDialog: () -> Unit
) {
    // Turning off the platform default width lets the dialog content fill the whole screen width.
    // Back presses and outside taps go to closeDialog.
    Dialog(
        onDismissRequest = closeDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = color32,
                    shape = RectangleShape
                )
        ) {
            // zoomable applies to the whole centred column, so pinch and pan move the image but
            // leave the close icon in place.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(showFullScreen)
                        .memoryCacheKey(showFullScreen)
                        .diskCacheKey(showFullScreen)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            // The icon is declared after the column, so it draws above the zoomed image. Because
            // clickable comes before padding, the touch area also covers the 52dp above the icon
            // and the 16dp to its right.
            Image(
                painter = painterResource(id = R.drawable.ic_24_cross_circle),
                contentDescription = "",
                modifier = Modifier
                    .clickable { closeDialog() }
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 52.dp,
                        end = 16.dp
                    )
            )
        }
    }
}

/**
 * composed gives each element that uses this modifier its own remembered scale and offsets.
 * pointerInput is keyed on Unit, so the gesture detector is never restarted and keeps writing to
 * the same state.
 */
fun Modifier.zoomable() = composed {
    // The stored scale is the raw product of all zoom factors and is never clamped. Only the drawn
    // value is limited to at least 1. For example, pinching to 0.5 stores 0.5 and draws 1; a later
    // ×3 stores 1.5 and draws 1.5, not 3.
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    this
        .pointerInput(Unit) {
            // The centroid and rotation arguments are ignored, so scaling happens around the
            // layer's default centre origin and the image is never rotated.
            detectTransformGestures { _, pan, zoom, _ ->
                scale *= zoom
                // Pan offsets build up without bounds and are not scaled, so the image can be
                // dragged entirely off screen.
                offsetX += pan.x
                offsetY += pan.y
            }
        }
        .graphicsLayer(
            scaleX = max(1f, scale),
            scaleY = max(1f, scale),
            translationX = offsetX,
            translationY = offsetY
        )
}

@Preview
@Composable
private fun ScheduleYearPreview() {
    // isLoading is set to false so the preview gets past the blank loading state; the two empty
    // strings show two list entries with no image loaded.
    ScheduleYearContent(uiState = ScheduleYearUiState(listScheduleYear = listOf("", ""), isLoading = false))
}
