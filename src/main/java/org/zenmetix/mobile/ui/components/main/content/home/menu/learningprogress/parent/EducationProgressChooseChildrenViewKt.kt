/*
 * Renders the screen where a parent picks which child's learning progress to open.
 * EducationProgressChooseChildrenView collects the view model's UI state and passes it to
 * EducationProgressChooseChildrenContent. That content either shows a block view or the children
 * list, with a wave image on top and, when needed, a loading view and an error view. Each row
 * reports its child's id upward, which is then logged to analytics and turned into a navigation
 * route. State flows down from the view model, and user events flow back up through callbacks to
 * the view model and the nav controller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent

import analytics.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import model.ChildItem
import androidx.navigation.NavHostController as AppNavigator
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.BlockHolidayView
import org.zenmetix.mobile.ui.theme.cardShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21

/**
 * Shows one scrollable card whose first item is a fixed header, followed by one row per ChildItem.
 * An empty list therefore shows only the header. A row click forwards the child's id unchanged to
 * onChildSelected.
 */
@Composable
fun DisplayChildrenList(
    items: List<ChildItem>,
    onChildSelected: (childId: Long) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
    ) {
        // The outer padding insets the card from the screen edges. Clip comes before background so
        // the color01 fill follows cardShape, and contentPadding then spaces the rows inside the
        // card.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .clip(cardShape)
                .background(color01),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                educationProgressChooseChildrenLambda()
            }
            // No key is given, so rows are tracked by their position in the list rather than by
            // child id.
            items(items) { child ->
                LearningProgressChildItem(child) { onChildSelected(it) }
            }
        }
    }
}

/**
 * Draws everything from uiState and reports user events only through the three callbacks, so it
 * holds no state of its own.
 */
@Composable
fun EducationProgressChooseChildrenContent(
    uiState: EducationProgressChooseChildrenUiState,
    openChildren: (childId: Long) -> Unit,
    onAction: () -> Unit,
    onRetry: () -> Unit
) {
    // The error view is emitted alongside the normal content rather than replacing it. Try again
    // clears the error before calling lastSendToApi, while back leaves the screen through onRetry
    // instead of reloading.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                onAction()
                uiState.lastSendToApi()
            },
            onClickBackButton = { onRetry() }
        )
    }
    // Children of the Box stack in the order they are written: the content column first, then the
    // wave image over its top, then the loading view above both.
    Box(
        modifier = Modifier
            .background(color09)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // When showBlockView is set, the learning progress block (a parent's wording) replaces
            // the children list entirely.
            if (uiState.showBlockView)
                BlockHolidayView(false)
            else {
                DisplayChildrenList(uiState.children, openChildren)
            }
        }
        // Stretched to full width and pinned to the top, this image is drawn over the upper part
        // of the block view or list.
        Image(
            painter = painterResource(R.drawable.background_wave_1),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // Because it is drawn last in the Box, the full-screen loading view covers the content and
        // the wave image while isLoading is true.
        if (uiState.isLoading) {
            LoadingViewFullScreen()
        }
    }
}

@Composable
fun EducationProgressChooseChildrenView(
    navController: AppNavigator,
    model: EducationProgressChooseChildrenViewModel
) {
    // The Hilt-provided view model is the instance whose state is collected and whose
    // clearGeneralError backs onAction.
    val model = hiltViewModel<EducationProgressChooseChildrenViewModel>()

    // Each new emission on uiStateFlow triggers recomposition with the latest state.
    val uiState by model.uiStateFlow.collectAsState()

    EducationProgressChooseChildrenContent(
        uiState = uiState,
        openChildren = { childId ->
            Analytics.logEvent("educational_progress_select_child")
            navController.navigate("learningProgressScreen/$childId")
        },
        onAction = model::clearGeneralError,
        onRetry = { navController.navigateUp() }
    )
}

/**
 * Builds one tappable row made of an avatar, the child's name, a label joined with the class name,
 * and a trailing arrow. Tapping anywhere in the row passes user.id to openChildren.
 */
@Composable
fun LearningProgressChildItem(
    user: ChildItem,
    openChildren: (childId: Long) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openChildren(user.id) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Both cache keys equal avatar, so rows with the same path share one memory and disk
        // entry. A failed or missing image falls back to ic_avatar_new.
        AsyncImage(
            model = ImageRequest.Builder(LocalPlatformContext.current)
                .data(user.avatar)
                .memoryCacheKey(user.avatar)
                .diskCacheKey(user.avatar)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.ic_avatar_new)
                .error(R.drawable.ic_avatar_new)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color10)
                // Inset the placeholder avatar when there is no image to load
                .padding(if (user.avatar == null) 6.dp else 0.dp),
            contentScale = ContentScale.Crop
        )
        // weight(1f) makes the text column take whatever width remains between the 48dp avatar and
        // the 24dp arrow, which keeps the arrow at the row's end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = user.name,
                style = body2Style.copy(color = color21)
            )
            // Joins the localized label and className with a single space, so a className of "5B"
            // displays as the label followed by " 5B".
            Text(
                text = stringResource(id = R.string.static_student) + " " + user.className,
                style = caption2Style.copy(color = color07)
            )
        }
        Image(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = "", modifier = Modifier.size(24.dp))
    }
}
