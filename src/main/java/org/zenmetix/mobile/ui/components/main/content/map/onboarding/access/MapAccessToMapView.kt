/*
 * Shows the onboarding screen that asks a user to turn on their visibility on the map, then moves
 * on once the profile update succeeds. MapToAccessToMapView gets the view model and collects its
 * UI state. It turns each user action into either a view-model call or a direct update of
 * isShowBottomSheet in uiStateFlow. MapToAccessToMapContent draws the card from that state and,
 * while isShowBottomSheet is non-null, also draws MapViewBottomSheet, which picks one of two
 * sheets from that value. Every path that closes a sheet sets isShowBottomSheet back to null, and
 * that is what takes the sheet out of composition.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import analytics.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.bold20
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication as clickableWithoutRipple
import org.zenmetix.mobile.ui.common.linkStyles
import org.zenmetix.mobile.ui.common.linkTextStyle
import org.zenmetix.mobile.ui.common.medium14
import org.zenmetix.mobile.ui.common.regular14
import org.zenmetix.mobile.ui.common.regular16
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapAccessToMapBottomSheetTypeUiState
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapAccessToMapUiState
import org.zenmetix.mobile.ui.theme.blueU
import org.zenmetix.mobile.ui.theme.blueW
import org.zenmetix.mobile.ui.theme.bottomSheetScrim
import org.zenmetix.mobile.ui.theme.bottomSheetShape
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.cardShape
import org.zenmetix.mobile.ui.theme.greysE
import org.zenmetix.mobile.ui.theme.greysG
import org.zenmetix.mobile.ui.theme.greysH
import org.zenmetix.mobile.ui.theme.screenBackground
import org.zenmetix.mobile.ui.theme.white
import androidx.navigation.NavHostController
import db.UserRole

private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next), modifier = Modifier.padding(8.dp), textAlign = TextAlign.Center, style = body1Style.copy(color = color01)) }


/**
 * Stateless body of the screen. Everything it shows comes from state and isAdultUser(), and every
 * tap leaves through the lambdas, so the preview can drive it with no-ops.
 */
@Composable
fun MapToAccessToMapContent(state: MapAccessToMapUiState,
                            hideBottomSheet: () -> Unit,
                            updateUserHasAgreementShowInMaps: (Boolean) -> Unit,
                            isAdultUser: () -> Boolean,
                            showVisibilityOnTheMapBottomSheet: () -> Unit,
                            showMapQuestionAccessToMapBottomSheet: () -> Unit,)
{
    // The sheet is composed outside the isLoading check, so a sheet requested while loading still
    // appears over the empty screen. Only a null value hides it.
    if (state.isShowBottomSheet != null)
        MapViewBottomSheet(state, hideBottomSheet, updateUserHasAgreementShowInMaps)

    // Nothing is drawn while loading
    if (!state.isLoading) {
        // Children draw in order: first the tinted illustration at the top, then the pin in the
        // bottom-right corner, then the white card last, so the card covers both images where they
        // overlap.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(screenBackground)) {

            // ColorFilter.tint blends with SrcIn by default, so the drawable's visible pixels are
            // painted in screenBackground and only its outline of shapes stands out against the
            // white background behind it. ContentScale.Crop scales the picture to the full width
            // and cuts off whatever overflows.
            Image(painterResource(R.drawable.girl_and_cloud_on_the_map), "",
                  Modifier
                      .fillMaxWidth()
                      .background(white)
                      .align(Alignment.TopCenter),
                  contentScale = ContentScale.Crop,
                  colorFilter = ColorFilter.tint(screenBackground)
            )

            Image(painterResource(R.drawable.map_pin), "", Modifier.align(Alignment.BottomEnd))


            // Modifier order matters here. Padding comes before clip and background, so the white
            // rounded card is inset 16 dp at the sides and 32 dp at the top instead of filling the
            // Box. verticalScroll comes last, so when the content is taller than the space left,
            // it scrolls inside the clipped card rather than past its corners.
            Column(modifier = Modifier
                .fillMaxWidth()
                .then(
                    Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                )
                .align(Alignment.TopCenter)
                .then(
                    Modifier
                        .clip(cardShape)
                        .background(white)
                )
                .verticalScroll(rememberScrollState())
            ) {

                // Title
                Text(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                     text = stringResource(R.string.text_what_would_you_like_to_do_today_on_the_cloud),
                     style = bold20
                )

                // Description
                Text(modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                     text = stringResource(if (!isAdultUser()) R.string.text_on_the_map_you_can_become_sparrow else R.string.text_onboarding_second),
                     style = regular16.copy(color = greysH)
                )

                HorizontalDivider(modifier = Modifier.then(
                    Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                ), thickness = 1.dp, color = greysE)

                // Heading for the note below it, which differs by user type.
                Text(modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                     text = stringResource(R.string.after_activation),
                     style = medium14.copy(color = blueU))

                // isAdultUser() is called during composition, both here and for the description
                // above. As wired in MapToAccessToMapView, it is true only when the analytics
                // profile reports isAdultStudent as true. A missing profile or missing dashboard
                // data therefore gets the non-adult texts and the tappable link.
                if (!isAdultUser()) {
                    Text(modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 4.dp,
                            end = 16.dp
                        )
                        .fillMaxWidth(),
                         text = buildAnnotatedString {
                             append(stringResource(R.string.map_quest_access_to_map_label_replace_1_1))
                             append(" ")
                             // Only the text appended inside withLink carries the LinkAnnotation,
                             // so just the text_your_location phrase reacts to taps. The tap calls
                             // showVisibilityOnTheMapBottomSheet, which the screen turns into the
                             // VISIBILITY_ON_THE_MAP_MORE_INFO sheet.
                             withLink(
                                 LinkAnnotation.Clickable(
                                     tag = "TAG_MORE_INFO",
                                     styles = linkStyles(),
                                     linkInteractionListener = { showVisibilityOnTheMapBottomSheet() }
                                 )
                             ) {
                                 append(stringResource(R.string.text_your_location))
                             }
                         },
                         style = regular14.copy(color = greysH)
                    )
                } else {

                    Text(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 4.dp,
                                end = 16.dp
                            )
                            .fillMaxWidth(),
                        text = stringResource(R.string.map_quest_on_map_label_replace_1),
                        style = regular14.copy(color = greysH)
                    )
                }

                // [button]
                Button(modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        Modifier
                            .padding(start = 16.dp, top = 44.dp, end = 16.dp, bottom = 20.dp)
                    ),
                       shape = buttonShape,
                       colors = ButtonDefaults.buttonColors(containerColor = blueW),
                       onClick = { updateUserHasAgreementShowInMaps(true) }) {
                    // The main button sends agreement true straight to the view model without a
                    // confirmation step. Only the link below goes through the question sheet,
                    // where the user can also answer no.
                    Text(text = stringResource(R.string.show_me), style = regular14, color = blueU)
                }

                // Opens the map access question sheet
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 44.dp)
                        .clickableWithoutRipple { showMapQuestionAccessToMapBottomSheet() },
                    text = AnnotatedString(stringResource(R.string.map_question_access_to_map_link)),
                    style = linkTextStyle.copy(color = blueU, textAlign = TextAlign.Center)
                )

                HorizontalDivider(modifier = Modifier.then(
                    Modifier.padding(start = 16.dp, end = 16.dp)
                ), thickness = 1.dp, color = greysE)

                // Footer under the divider: the stopwatch icon and a grey note, centred vertically
                // against each other.
                Row(modifier = Modifier.then(
                    Modifier.padding(16.dp)
                ), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.stopwatch), "")

                    Text(modifier = Modifier.padding(start = 8.dp),
                         text = stringResource(R.string.map_quest_access_to_map_to_access_to_map_label_replace_3),
                         style = regular14.copy(color = greysG)
                    )
                }
            }
        }
    }
}

/**
 * Stateful entry point. It owns the view model, passes its state and callbacks to
 * MapToAccessToMapContent, and navigates away once isUserProfileSuccessUpdate turns true.
 */
@Composable
fun MapToAccessToMapView(navController: NavHostController) {

    // hiltViewModel() scopes the view model to the nearest ViewModelStoreOwner. Under
    // navigation-compose that is this destination's back-stack entry, so the state outlives
    // recomposition for as long as the entry stays on the stack.
    val viewModel: MapAccessToMapViewModel = hiltViewModel()
    // Each new uiState value recomposes this function and is passed down as state.
    val state by viewModel.uiState.collectAsState()

    // Keyed on the flag, so the effect restarts whenever the flag changes value. It also runs on
    // first composition with false and does nothing then. Both branches pop the whole graph
    // inclusively, so Back cannot return to this onboarding screen.
    LaunchedEffect(state.isUserProfileSuccessUpdate) {
        if (state.isUserProfileSuccessUpdate) {
            val isParent = viewModel.userInfoProvider.getUserRole() == UserRole.parent
            val listMapUserItemModel = viewModel.uiState.value.listMapUserItemModel
            // Example: a parent whose list holds one child with hasAgreementShowInMaps false and
            // agreementRequest null goes to the children screen. If that child already has an
            // agreementRequest, or every child has agreed, or the list is empty, any() is false
            // and the parent goes to cloudView, like every other role.
            if (isParent && listMapUserItemModel.any { !it.hasAgreementShowInMaps && it.agreementRequest == null }) {
                navController.navigate("mapAccessToMapForChildrenView") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            } else {
                navController.navigate("cloudView") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    }

    // The lambdas are positional and follow MapToAccessToMapContent's parameter order: hide,
    // agree, adult check, more-info sheet, question sheet. Sheet changes go straight to
    // uiStateFlow through update, which applies the copy to the latest value rather than to the
    // state captured at composition.
    MapToAccessToMapContent(
        state,
        { viewModel.uiStateFlow.update { oldValue -> oldValue.copy(isShowBottomSheet = null) } },
        { viewModel.updateUserHasAgreementShowInMaps(it) },
        { Analytics.userProfile?.dashboardData?.isAdultStudent == true },
        {
            viewModel.uiStateFlow.update { oldValue ->
                oldValue.copy(
                    isShowBottomSheet = MapAccessToMapBottomSheetTypeUiState.VISIBILITY_ON_THE_MAP_MORE_INFO
                )
            }
        },
        {
            viewModel.uiStateFlow.update { oldValue ->
                oldValue.copy(
                    isShowBottomSheet = MapAccessToMapBottomSheetTypeUiState.MAP_QUESTION_ACCESS_TO_MAP
                )
            }
        }
    )
}

/**
 * Hosts both sheets in one ModalBottomSheet and chooses the content from state.isShowBottomSheet.
 * Every close path first animates the sheet away, then clears the state, then reports any answer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapViewBottomSheet(state: MapAccessToMapUiState,
                       hideBottomSheet: () -> Unit,
                       updateUserHasAgreementShowInMaps: (Boolean) -> Unit,) {

    // With skipPartiallyExpanded the sheet opens straight to full height and hides without
    // stopping half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the slide-out animation ends. Clearing the state first
                // would drop the sheet from composition at once and cut the animation short, so
                // the same order is kept in every close path below.
                sheetState.hide()
                hideBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = white,
        scrimColor = bottomSheetScrim,
        dragHandle = null
    ) {

        // Keeps the sheet content clear of the system navigation bar.
        Column(modifier = Modifier.navigationBarsPadding()) {

            when(state.isShowBottomSheet) {
                // Here the question sheet's button is relabelled show_me and sends true, while its
                // cancel link sends false. In both cases the answer reaches the view model only
                // after the sheet has hidden and the state has been cleared.
                MapAccessToMapBottomSheetTypeUiState.MAP_QUESTION_ACCESS_TO_MAP -> {
                    MapQuestionAccessToMapBottomSheet(
                        {
                            coroutineScope.launch {
                                sheetState.hide()
                                hideBottomSheet()
                                updateUserHasAgreementShowInMaps(true)
                            }
                        }, {

                            coroutineScope.launch {
                                sheetState.hide()
                                hideBottomSheet()
                                updateUserHasAgreementShowInMaps(false)
                            }

                        }, stringResource(R.string.show_me))
                }

                // The info sheet only closes. It sends no answer, so the user returns to the card
                // to choose there.
                MapAccessToMapBottomSheetTypeUiState.VISIBILITY_ON_THE_MAP_MORE_INFO -> {
                    VisibilityOnTheMapMoreInfoBottomSheet {

                        coroutineScope.launch {
                            sheetState.hide()
                            hideBottomSheet()
                        }

                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Uses a default MapAccessToMapUiState with isAdultUser false, so when not loading it renders the
 * non-adult texts with the link. Every callback is a no-op.
 */
@Composable
@Preview(showBackground = true)
private fun MapToAccessToMapViewPreview() {
    val state = MapAccessToMapUiState()
    MapToAccessToMapContent(state,{}, {}, {false}, {}, {})
}
