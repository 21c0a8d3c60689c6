/*
 * Builds the map tab as a Compose screen with two chips that switch between events and community,
 * a chain of consent and profile prompts, and the map with its overlays. MapView collects
 * MapGoogleViewModel's ui state flow and passes user actions back to view model methods or to the
 * NavController. Which prompt, sheet or overlay appears is decided by MapUiState flags, checked in
 * a fixed order on each recomposition. Lifecycle hooks re-center the map on every resume and can
 * send the user into onboarding.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import mapdata.MapChipsType
import app.point.Point as MapPoint
import org.zenmetix.mobile.ui.common.BlockUserView
import org.zenmetix.mobile.ui.common.ShowToast
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapDialog
import org.zenmetix.mobile.ui.components.main.content.map.agreement.MapLackOfConsentFromTheGuardianView
import org.zenmetix.mobile.ui.components.main.content.map.agreement.MapRequestForConsentFromTheGuardianView as RequestForConsentFromTheGuardian
import org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.MapAddPhotoToProfileView
import org.zenmetix.mobile.ui.components.main.content.map.community.noresult.MapCommunityFilterNoResultView
import org.zenmetix.mobile.ui.components.main.content.map.events.noresult.MapEventFilterNoEventView
import org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressDialog
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState
import app.map.model.MapItemListLiteModel
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color02
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color32
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * One selectable chip in the top switcher. A tap calls action with this chip's own MapChipsType,
 * so the same view model handler serves every chip. The selected chip is drawn bold on a rounded
 * color16 pill, and the others are plain.
 */
@Composable
fun ItemChipsEvent(selected: Boolean, title: String, chip: MapChipsType, action: (MapChipsType) -> Unit) {
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    // Remembered so the same interaction source lives across recompositions. It is paired with
    // indication = null below, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .then(
                if (selected) {
                    // The background comes before the padding in the chain, so the pill also
                    // covers the 12/8 dp padding around the title. Unselected chips add an empty
                    // Modifier, which keeps the rest of the chain the same for both states.
                    Modifier.background(
                        color = color16, shape = RoundedCornerShape(24.dp)
                    )
                } else Modifier
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                // The clickable comes after the padding, so only the area inside the padding
                // reacts to taps.
                action.invoke(chip)
            }) {

        Text(title, style = caption2Style.copy(color = color21, fontWeight = fontWeight))
    }
}

/**
 * Loading banner drawn over the map while MapUiState.isLoading is set. It is a 56 dp rounded row
 * with a spinner and a centered label.
 */
@Composable
fun LoadingMapView() {
    // The padding comes before the background, so the rounded color02 box is inset 16 dp from each
    // side and 30 dp from the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, start = 16.dp, end = 16.dp, bottom = 0.dp)
            .background(color = color02, shape = RoundedCornerShape(8.dp))
            .height(56.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = color32,
        )

        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.loading_please_wait),
            style = body1Style.copy(color = color32, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Entry screen of the map tab. A blocked user sees only BlockUserView. Otherwise the chip switcher
 * is shown, followed by at most one of the community prompts or the map content.
 */
@Composable
fun MapView(navController: NavController, clickIconFilter: MutableState<Boolean>, model: MapGoogleViewModel = hiltViewModel()) {
    // The same flow is collected twice. The delegated value is read during composition, while the
    // State holder is handed to the handlers below so that they read the latest state when they
    // fire, not a copy from an older composition.
    val uiState by model.uiStateFlow.collectAsState()
    val uiStateHolder: State<MapUiState> = model.uiStateFlow.collectAsState()
    // With key null the effect is not restarted by recomposition. It only reacts to the lifecycle,
    // so centerUser runs on every resume, including the first one.
    LifecycleResumeEffect(null) {
        model.centerUser()
        // LifecycleResumeEffect has to end with onPauseOrDispose; nothing needs undoing on pause
        // here.
        onPauseOrDispose { }
    }
    // onboardingPending is true while the map is the current destination; the onboarding opens on top of nothing else.
    NavigateUserToMapOnboardingFlow(uiState.showFirstMapOnboarding, navController.currentDestination?.route?.startsWith("cloudView") == true, navigateBack = MapViewOnboardingTutorial(navController))
    // The toolbar's filter icon opens the filter of the chip selected at that moment.
    MapViewChipsFilterEffect(clickIconFilter, navController, uiStateHolder)
    // The sheet is composed whenever showBottomSheet is non-null, and it sits outside the block
    // check, so it can also open over BlockUserView.
    uiState.showBottomSheet?.let {
        MapViewBottomSheet(uiState, model::hideBottomSheet, navController::navigate)
    }
    if (uiState.showBlockUserView) {
        BlockUserView()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color09)
        ) {
            Row(modifier = Modifier
                .background(color01)
                .fillMaxWidth()
                .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically) {

                Column(modifier = Modifier
                    .weight(1f)) {
                    // Both chips share model::clickChips. The selection is derived from
                    // uiState.chooseChipsType, so the highlight only moves after the view model
                    // updates the state.
                    ItemChipsEvent(uiState.chooseChipsType == MapChipsType.EVENTS, stringResource(R.string.menu_events), MapChipsType.EVENTS, model::clickChips)
                }

                Column(modifier = Modifier
                    .weight(1f)) {
                    ItemChipsEvent(uiState.chooseChipsType == MapChipsType.CLOUDING, stringResource(R.string.menu_clouding), MapChipsType.CLOUDING, model::clickChips)
                }
            }
            // The first matching branch wins, and each prompt applies only while the CLOUDING chip
            // is chosen. For example, with CLOUDING chosen and both showDialogNotAddress and
            // showAddPhotoToProfile set, only NoAddressDialog is shown. The map content is reached
            // only when none of these prompts matches and isAllConsent is true. Under EVENTS the
            // prompts are skipped, but isAllConsent still gates the map.
            if (uiState.showDialogNotSeeUserOnMap && uiState.chooseChipsType == MapChipsType.CLOUDING) {
                MapAgreementVisibilityOnMapDialog(
                    hideDialog = model::hideMapAgreementDialog,
                    showMoreInfo = model::showVisibilityOnTheMapMoreInfoBottomSheet)
            } else if (uiState.showDialogRequestForConsentFromTheGuardian && uiState.chooseChipsType == MapChipsType.CLOUDING) {
                RequestForConsentFromTheGuardian(uiState.sendRequestForConsentFromTheGuardian, model::requestForConsentFromTheGuardian)
            } else if (uiState.showDialogMapLackOfConsentFromTheGuardianView && uiState.chooseChipsType == MapChipsType.CLOUDING) {
                MapLackOfConsentFromTheGuardianView()
            } else if (uiState.showDialogNotAddress && uiState.chooseChipsType == MapChipsType.CLOUDING) {
                NoAddressDialog(hideDialog = model::hideNoAddressDialog)
            } else if (uiState.showAddPhotoToProfile && uiState.chooseChipsType == MapChipsType.CLOUDING) {
                MapAddPhotoToProfileView(model::hideMapAddPhotoToProfileView)
            } else if (uiState.isAllConsent) {
                // A marker opens its item's preview sheet; the list button opens the list of the
                // area between the view's corners, a cluster the list of its items.
                MapViewContent(uiState, { point -> model.onCameraMove(point) },
                    { id -> MapEventMarkerClickHandler(model)(id.toLong()) },
                    { northEast, southWest, center -> if (northEast != null && southWest != null && center != null) CameraRadiusChangeHandler(uiStateHolder, navController)(northEast, southWest, center) },
                    model::clearEmptyToast, model::clickSearchAreaButton, model::centerUser,
                    model::hideNoSearchResultCommunityDialog, model::hideNoSearchResulMapEventDialog,
                    model::resetFilters, { navController.popBackStack() }, model::showShowMyLocationInformationBottomSheet,
                    model::refreshNearestItem, model::setVisibleSearchButton, NearestItemsSelectionHandler(model, navController, uiStateHolder), MapViewGuideClick(navController))
            }
        }
    }
}

/**
 * Full-height modal sheet whose content is chosen by MapBottomSheetContent from the state.
 * Dismissing by swipe or scrim and closing from inside the content both go through the same
 * hide-then-dismiss path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapViewBottomSheet(state: MapUiState, onDismiss: () -> Unit, onNavigate: (String) -> Unit) {
    // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // onDismiss runs in invokeOnCompletion, so the view model clears showBottomSheet only after
    // the hide animation ends or is cancelled. Clearing it earlier would remove the sheet from
    // composition mid-animation.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01, // background
        scrimColor = color33
    ) {
        MapBottomSheetContent(state, onNavigate, onClose = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        })
    }
}

/**
 * Stacks the map and its overlays in a Box. Later children draw on top: the map first, then the
 * empty-list toast, the loading banner, the location image and the no-result panels aligned to the
 * bottom. The parameter names do not match the MapScreen slots they feed, so the wiring below is
 * the reference.
 */
@Composable
fun MapViewContent(mapUiState: MapUiState, onCameraMove: (MapPoint) -> Unit,
                   onUserClick: (it: Int) -> Unit, onMapEventClick: (clickPoint: MapPoint?, screenPoint: MapPoint?, centerPoint: MapPoint?) -> Unit,
                   clearEmptyToast: () -> Unit, onMapEventSelected: (clickPoint: MapPoint?, screenPoint: MapPoint?, centerPoint: MapPoint?) -> Unit,
                   onCameraMove2: () -> Unit, noSearchResultCommunityOkButton: () -> Unit, noSearchResultMapEventOkButton: () -> Unit,
                   resetAllFilterEventClick: () -> Unit, onNavigateBack: () -> Unit, showMyLocation: () -> Unit,
                   refreshNearestItem: (currentCall: Boolean, clickPoint: MapPoint?, screenPoint: MapPoint?, currentPoint: MapPoint?) -> Unit,
                   setVisibleSearchButton: (visible: Boolean) -> Unit, selectCluster: (List<MapItemListLiteModel>) -> Unit = {}, onGuideClick: () -> Unit = {}) {

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {

        // Wiring as written: onCameraMove goes to selectNearestMarker, onUserClick to
        // selectMarker, onMapEventSelected to selectMapEvent, onMapEventClick to MapScreen's
        // onCameraMove and setVisibleSearchButton to onNavigate. A missing myPoint or centerPoint
        // is sent as MapPoint(0.0, 0.0). hideMapAddressDialog is non-null only for CLOUDING.
        MapScreen(mapPoint = mapUiState.mapPoint, selectNearestMarker = onCameraMove, selectMarker = onUserClick,
            maxZoom = mapUiState.maxZoom, selectMapEvent = onMapEventSelected, isLoadingObjectInArea = mapUiState.isLoadingObjectInArea,
            getMyLocation = mapUiState.getMyLocation, startZoom = mapUiState.startZoom, onCameraMove = onMapEventClick,
            onCameraMove2 = onCameraMove2, isLoadingObjectInArea1 = mapUiState.isLoading, showToastListEmpty = mapUiState.showToastListEmpty,
            onNavigateBack = onNavigateBack, myPoint = mapUiState.myPoint ?: MapPoint(0.0, 0.0),
            centerPoint = mapUiState.centerPoint ?: MapPoint(0.0, 0.0),
            hideMapAddressDialog = if (mapUiState.chooseChipsType == MapChipsType.CLOUDING) showMyLocation else null,
            showSearchButton = mapUiState.showSearchButton, refreshNearestItem = refreshNearestItem,
            refreshShowItem = mapUiState.refreshShowItem, cameraMoveToMyLocation = mapUiState.cameraMoveToMyLocation,
            onNavigate = setVisibleSearchButton, filterType = mapUiState.chooseChipsType, selectCluster = selectCluster, onGuideClick = onGuideClick)

        // The toast appears only when the flag is set and there are no points to show. Dismissing
        // it calls clearEmptyToast so the flag is reset.
        if (mapUiState.showToastListEmpty && mapUiState.mapPoint.isEmpty()) {
            // EVENTS gets the event wording. Every other chip type, CLOUDING included, falls to
            // the community wording.
            val label = when (mapUiState.chooseChipsType) {
                MapChipsType.EVENTS -> stringResource(R.string.filter_label_no_result_event)
                else -> stringResource(R.string.filter_label_no_result_community)
            }
            ShowToast(text = label, topPadding = 38.dp, onDismiss = clearEmptyToast)
        }

        if (mapUiState.isLoading) {
            LoadingMapView()
        }

        // Drawn after the map and loading banner, so this full-width image sits above them at the
        // top edge. ContentScale.FillBounds stretches it to the width without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_location), contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds)

        // Each no-result panel is tied to its own chip type, so switching chips hides a panel
        // without clearing its flag. Both panels share resetAllFilterEventClick for clearing
        // filters.
        if (mapUiState.showNoSearchResultCommunity && mapUiState.chooseChipsType == MapChipsType.CLOUDING) {
            MapCommunityFilterNoResultView(
                clickOkButton = noSearchResultCommunityOkButton,
                onDropAllFilterAction = resetAllFilterEventClick, modifier = Modifier.align(Alignment.BottomCenter))
        }

        if (mapUiState.showNoSearchResultMapEvent && mapUiState.chooseChipsType == MapChipsType.EVENTS) {
            MapEventFilterNoEventView(
                onClickShowMaps = noSearchResultMapEventOkButton,
                onClickClearFilters = resetAllFilterEventClick, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Sends the user to onboarding on a resume, but only while both flags are true. In MapView,
 * mapVisible is showFirstMapOnboarding and onboardingPending is whether the current route starts
 * with cloudView.
 */
@Composable
fun NavigateUserToMapOnboardingFlow(mapVisible: Boolean, onboardingPending: Boolean, navigateBack: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts only when mapVisible or the lifecycle owner changes. onboardingPending
    // is not a key, so the observer keeps the value from the composition that last started the
    // effect.
    DisposableEffect(mapVisible, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && mapVisible && onboardingPending) {
                navigateBack()
            }
        }
        // A Lifecycle observer added while the owner is already resumed is brought up to date with
        // the events up to ON_RESUME. So if both flags are true at that point, navigateBack fires
        // right away instead of waiting for the next resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the key changes or the screen leaves composition stops an old
        // observer, holding old flag values, from navigating.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
