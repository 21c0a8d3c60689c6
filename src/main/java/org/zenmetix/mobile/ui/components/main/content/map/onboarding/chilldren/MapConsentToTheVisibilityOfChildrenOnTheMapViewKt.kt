/*
 * Shows the onboarding step where a parent decides whether each child is visible on the map. The
 * view-model-bound screen collects the UI state, reacts to consent and logout flags with side
 * effects, and passes view model calls as callbacks into a stateless content view. Per-child
 * switches either update a child's consent directly or ask the view model to show the access
 * question. That question, or a decline, appears in a modal bottom sheet whose close actions hide
 * it with animation before telling the view model.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.InfoTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState
import org.zenmetix.mobile.ui.theme.DescriptionTextColor
import org.zenmetix.mobile.ui.theme.InfoTextColor
import org.zenmetix.mobile.ui.theme.ScreenBackground
import org.zenmetix.mobile.ui.theme.ScrimColor
import org.zenmetix.mobile.ui.theme.SurfaceColor
import org.zenmetix.mobile.ui.theme.BottomSheetShape
import org.zenmetix.mobile.ui.theme.CardShape

/**
 * Stateless: it reads only the given state and reports every action through callbacks. Each
 * callback defaults to a no-op, so it can be composed without a view model.
 */
@Composable
fun MapConsentToTheVisibilityOfChildrenOnTheMapContentView(
    state: MapConsentToTheVisibilityOfChildrenOnTheMapUiState,
    onChildrenMapShowButton: () -> Unit = {},
    onChildClick: (Long) -> Unit = {},
    onDoNotShareOnMapButton: () -> Unit = {},
    onLogout: () -> Unit = {},
    onConsentForMap: (Long, Boolean) -> Unit = { _, _ -> },
) {
    // Info text for a single child or for several children
    val infoTextRes = if (state.childrenCount == 1) 2131952977 else 2131952978
    // Box draws children in order, so the image declared first sits under the card.
    Box(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
        Image(
            painter = painterResource(2131231249),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        // Modifier order sets the layout: padding(16.dp) before clip insets the card from the
        // screen edges, and clip before background makes SurfaceColor follow CardShape.
        // contentPadding then adds a 16dp inner margin.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.Center)
                .clip(CardShape)
                .background(SurfaceColor),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Title, markdown body and info text share one lazy item, so spacedBy adds no gap
            // between them; their gaps come from the top paddings instead.
            item {
                Text(
                    text = stringResource(2131953478),
                    modifier = Modifier.fillMaxWidth(),
                    style = TitleTextStyle
                )
                MarkdownText(
                    stringResource(2131951848),
                    Modifier.padding(top = 16.dp).fillMaxWidth(),
                    BodyTextStyle.copy(color = DescriptionTextColor)
                )
                Text(
                    text = stringResource(infoTextRes),
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    style = InfoTextStyle.copy(color = InfoTextColor)
                )
            }
            val children = state.children
            // Items are index-based with no keys. Each lambda reads the child at its index from
            // the list captured in this composition.
            items(children.size) { index ->
                ChildConsentItem(
                    child = children[index],
                    onClick = { onChildClick(children[index].id) },
                    onConsentChange = { consent, needsAccessQuestion ->
                        // Some changes need the access question first instead of an immediate update
                        if (needsAccessQuestion) {
                            // Only the access question is requested here; no consent value is sent
                            // for this child.
                            onChildrenMapShowButton()
                        } else {
                            onConsentForMap(children[index].id, consent)
                        }
                    },
                )
            }
            // The buttons are the last item, so they scroll after all child rows.
            item {
                MapConsentButtons(
                    onDoNotShareOnMapButton = onDoNotShareOnMapButton,
                    onLogout = onLogout,
                )
            }
        }
    }
}

/**
 * Wires the view model to the content view and the bottom sheet, and turns state flags into
 * navigation or an activity restart.
 */
@Composable
fun MapConsentToTheVisibilityOfChildrenOnTheMapView(
    navController: NavHostController,
    viewModel: MapConsentToTheVisibilityOfChildrenOnTheMapViewModel = hiltViewModel(),
) {
    // Each new state value recomposes this function through the delegated property.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the flag, so the effect runs only when its value changes. The explicit == true
    // check lets null or false do nothing.
    LaunchedEffect(uiState.isConsentUpdated) {
        if (uiState.isConsentUpdated == true) {
            // Passes the route together with ConsentNavigateLambda built from the same controller.
            navController.navigate("cloudView", ConsentNavigateLambda(navController))
        }
    }

    // After logging out the app starts again from its first screen, the login.
    val activity = LocalContext.current as? Activity
    // If the context is not an Activity, the as? cast gives null and a logout causes no restart.
    LaunchedEffect(uiState.isLoggedOut) {
        if (uiState.isLoggedOut && activity != null) {
            // The intent targets the hosting activity's own class. The current activity is
            // finished before the new one is started with CLEAR_TOP and NEW_TASK.
            val intent = Intent(activity, activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.finish()
            activity.startActivity(intent)
        }
    }

    // uiState is a delegated property, so Kotlin cannot smart-cast it; requireNotNull is needed
    // after the null check.
    if (uiState.bottomSheetType != null) {
        MapConsentVisibilityChildrenBottomSheet(
            state = requireNotNull(uiState.bottomSheetType),
            childrenCount = viewModel.getChildrenCount(),
            selectedChildrenCount = viewModel.getSelectedChildrenCount(),
            onDismiss = viewModel::hideBottomSheet,
            onDecline = viewModel::clickDeclineConsent
        )
    }
    // Each content callback maps one-to-one onto a view model call, except a child click, which
    // navigates to that child's public profile route.
    MapConsentToTheVisibilityOfChildrenOnTheMapContentView(
        state = uiState,
        onChildrenMapShowButton = {
            viewModel.showAccessToMapQuestion()
        },
        onChildClick = { childId ->
            navController.navigate("publicUserView/$childId")
        },
        onDoNotShareOnMapButton = {
            viewModel.callUpdateConsentForMapParentChildren()
        },
        onLogout = {
            viewModel.logout()
        },
        onConsentForMap = { childId, consent ->
            viewModel.updateChildConsent(childId, consent)
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapConsentVisibilityChildrenBottomSheet(
    state: BottomSheetTypeMapUiState,
    childrenCount: Int,
    selectedChildrenCount: Int,
    onDismiss: () -> Unit,
    onDecline: () -> Unit,
) {
    // Opening fully skips the half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // onDismiss runs in invokeOnCompletion, after the hide animation ends or is cancelled.
    // Clearing the sheet type first would take the sheet out of composition without its animation.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        shape = BottomSheetShape,
        containerColor = SurfaceColor,
        scrimColor = ScrimColor,
    ) {
        // Close and decline both hide the sheet first. Decline then calls onDecline instead of
        // onDismiss, so hideBottomSheet is not invoked from this sheet on that path.
        MapConsentBottomSheetContent(
            type = state,
            childrenCount = childrenCount,
            selectedChildrenCount = selectedChildrenCount,
            onClose = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            onDecline = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDecline() }
            },
        )
    }
}
