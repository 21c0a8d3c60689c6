/*
 * Builds the home dashboard screen. HomeView collects the view model's UI state and offline flag,
 * runs the push permission and feedback checks when their flags change, and passes plain state and
 * callbacks to HomeViewContent. HomeViewContent turns state flags into one-shot navigation effects
 * and reloads data on every start. It also shows the error view and the blocked-profile sheet, and
 * once loading ends it draws a scrolling body of header image, collapsible welcome text, events
 * carousel, a banner chosen by dialog type, and news. The caller's showSettingsDashboard is shared
 * state that this screen resets after acting on it.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController as NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.WelcomeContentTextStyle
import org.zenmetix.mobile.ui.common.WelcomeTitleTextStyle
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorView
import org.zenmetix.mobile.ui.components.main.content.events.carousel.EventsCarouselView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.AddEventBannerView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.NewIdeasBannerView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.PsychologicalConsultationBannerCloseView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.PsychologicalConsultationBannerView
import org.zenmetix.mobile.ui.components.main.content.home.news.carousel.NewsCarouselView
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState
import org.zenmetix.mobile.ui.theme.BottomSheetShape
import org.zenmetix.mobile.ui.theme.PrimaryColor
import org.zenmetix.mobile.ui.theme.ScreenBackgroundColor
import org.zenmetix.mobile.ui.theme.ScrimColor
import org.zenmetix.mobile.ui.theme.WelcomeTextColor

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeView(
    navController: NavController,
    showSettingsDashboard: MutableState<Boolean>,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // The State holder is kept, not just the delegated value, so the two checks below receive the
    // holder itself and can read whatever value it has when they run.
    val uiStateHolder = viewModel.uiStateFlow.collectAsState()
    // This delegated read gives the effect keys below the snapshot from the current composition.
    val uiState by uiStateHolder

    // This is the offline flag from the view model's data source. Each change recomposes the
    // screen and updates NoInternetErrorView.
    val connectionState by viewModel.noInternetErrorDataSource.offlineState.collectAsState()

    // This is the Accompanist state for the runtime notification permission. It is remembered
    // across recompositions and passed to the check below together with the view model's state.
    val pushPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

    // The key is the view model's askPermission, not the Accompanist state above. The check is
    // re-evaluated whenever that value changes, and it opens the permission screen only while the
    // permission is not granted.
    LaunchedEffect(uiState.askPermission) {
        // A new check object is built each time the effect starts, including the first
        // composition, and is invoked right away inside the effect.
        PushPermissionCheck(uiStateHolder, pushPermissionState, viewModel, navController).invoke()
    }

    // The feedback screen opens once the view model raises its flag (third start of the app).
    LaunchedEffect(uiState.showAppFeedbackScreen) {
        // The check runs once on first composition and again on every change of
        // showAppFeedbackScreen, with either value.
        FeedbackScreenCheck(viewModel, navController, uiStateHolder).invoke()
    }

    // HomeViewContent never sees the view model. Every view model or navigation operation reaches
    // it as a plain callback, and these wrapper objects are built again on each recomposition of
    // HomeView.
    HomeViewContent(
        homeUiState = uiState,
        navController = navController,
        showSettingsDashboard = showSettingsDashboard,
        openSettings = OpenHomeMenuAction(navController),
        openForceUpdate = HomeViewForceUpdateAction(navController),
        openNormalUpdate = HomeViewUpdateAction(navController),
        clearGeneralErrorAndLoading = HomeViewContent2_1(HomeViewClearErrorAction(viewModel), ResetUiStateAction(viewModel)),
        clearGeneralError = HomeViewClearErrorAction(viewModel),
        popBackStack = { navController.popBackStack() },
        fetchData = LoadUserProfileAction(viewModel),
        onHideBottomSheet = viewModel::hideBottomSheet,
        changeFullTextWelcomeContentVisibility = ToggleWelcomeContentAction(viewModel),
        closeDialog = ClosePsychologistDialogAction(viewModel),
        clearShowMobileRegulations = viewModel::clearShowMobileRegulations,
        connectionState = connectionState
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeViewContent(
    homeUiState: HomeUiState,
    navController: NavController,
    showSettingsDashboard: MutableState<Boolean>,
    openSettings: () -> Unit,
    openForceUpdate: () -> Unit,
    openNormalUpdate: () -> Unit,
    clearGeneralErrorAndLoading: () -> Unit,
    clearGeneralError: () -> Unit,
    popBackStack: () -> Unit,
    fetchData: () -> Unit,
    onHideBottomSheet: () -> Unit,
    changeFullTextWelcomeContentVisibility: () -> Unit,
    closeDialog: () -> Unit,
    clearShowMobileRegulations: () -> Unit,
    connectionState: Boolean,
) {
    // This view is composed before everything else and regardless of isLoading, so the offline
    // state shows even while the body is hidden.
    NoInternetErrorView(connectionState)

    // The error view is added alongside the rest of the screen, not instead of it, so the body can
    // still render beneath it when loading has finished.
    if (homeUiState.isGeneralError) {
        // The first callback clears both error and loading, then repeats the failed request. The
        // second clears the error and then leaves this screen.
        GeneralErrorView(
            HomeViewContentDismissAction(clearGeneralErrorAndLoading, homeUiState),
            {
                clearGeneralError()
                popBackStack()
            }
        )
    }

    // showSettingsDashboard is owned by the caller. Resetting it to false before navigating means
    // the request is handled once: the key then changes to false, the effect restarts, and the if
    // skips.
    LaunchedEffect(showSettingsDashboard.value) {
        if (showSettingsDashboard.value) {
            showSettingsDashboard.value = false
            openSettings()
        }
    }

    // Like the three effects below, this one runs on first composition and on each change of its
    // single flag. The helper receives the whole state to decide whether to navigate.
    LaunchedEffect(homeUiState.isActualVersionApplicationForceUpdate) {
        homeViewContent4(homeUiState, openForceUpdate)
    }

    LaunchedEffect(homeUiState.showNormalUpdateScreen) {
        homeViewContent5(homeUiState, openNormalUpdate)
    }

    // This effect is keyed only on showEmployeeKrkVerification. Changes to other fields of the
    // state do not restart it.
    LaunchedEffect(homeUiState.showEmployeeKrkVerification) {
        homeViewContent6(homeUiState, navController)
    }

    // The flag is cleared in the view model right after navigating, so the regulations screen is
    // not opened again when this screen recomposes with a stale true.
    LaunchedEffect(homeUiState.showMobileRegulations) {
        homeViewContent7(homeUiState, navController, clearShowMobileRegulations)
    }

    // Every start of this screen (the first one and each return to it) reloads all home data.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { fetchData() }

    // The sheet stays composed only while the blocked-profile sheet is visible, so every dismissal
    // must end in onHideBottomSheet.
    if (homeUiState.isBlockUser && homeUiState.isBottomSheetVisible)
        // Both isBlockUser and isBottomSheetVisible must be true. If either turns false, the sheet
        // leaves composition.
        HomeViewBottomSheet(
            onHideBottomSheet = onHideBottomSheet
        )

    // While loading, the whole scrolling body is left out. The effects and lifecycle hook above
    // still run.
    if (!homeUiState.isLoading) {
        // testTagsAsResourceId exposes the test tags below, such as the welcome button's, as
        // resource ids to UI Automator.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ScreenBackgroundColor,
                    shape = RectangleShape
                )
                .verticalScroll(rememberScrollState())
                .semantics { testTagsAsResourceId = true },
        ) {

            // ColorFilter.tint uses SrcIn by default. It recolours the opaque pixels with the
            // screen background colour, and the PrimaryColor background shows through the
            // transparent ones. FillBounds stretches the image to the full width.
            Image(
                painter = painterResource(R.drawable.szkola_w_chmurze),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = PrimaryColor,
                        shape = RectangleShape
                    ),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(ScreenBackgroundColor),
            )
            // The title, spacer and welcome text are skipped together when welcomeContent is null.
            homeUiState.welcomeContent?.let { welcomeContent ->
                WelcomeTitle(
                    title = welcomeContent.title,
                    accessibilityText = "${welcomeContent.title}${welcomeContent.fullText}"
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // The argument names do not match the fields. The expanded text is fullText, the
                // collapsed text is shortText, and the welcome title goes in as text, where it
                // only prefixes the accessibility description. For example, if
                // isCollapseWelcomeContent is true, isEnabled is false and shortText is shown.
                WelcomeContent(
                    title = welcomeContent.fullText,
                    subtitle = welcomeContent.shortText,
                    text = welcomeContent.title,
                    isEnabled = !homeUiState.isCollapseWelcomeContent,
                    onClickButtonShowHide = { changeFullTextWelcomeContentVisibility() }
                )

            }

            // Only null hides the events carousel. An empty list still composes it.
            homeUiState.eventsShortItems?.let { eventsCarouselList ->
                EventsCarouselView(
                    eventsCarouselList,
                    HomeViewEventDetailsNavigation(navController),
                    HomeViewEventsNavigation(navController)
                )
            }

            // Branches follow the declaration order of TypeShowDialog.
            when (homeUiState.typeShowDialog.ordinal) {
                // Ordinal 0 shows the consultation banner, whose close callback goes through
                // closeDialog to the view model.
                0 -> PsychologicalConsultationBannerView(
                    HomeViewPsychologicalConsultationsAction(navController),
                    { closeDialog() }
                )

                1 -> PsychologicalConsultationBannerCloseView()
                2 -> AddEventBannerView(HomeViewAddEventAction(navController))
                // Ordinal 3 draws no banner, only 16 dp of spacing. Any ordinal above 4 draws
                // nothing.
                3 -> Spacer(modifier = Modifier.height(16.dp))
                4 -> NewIdeasBannerView(HomeViewSettingsAction(navController))
                else -> {}
            }

            // HomeEmptyView replaces the carousel only when newsShortItems is null. An empty list
            // still goes to NewsCarouselView.
            homeUiState.newsShortItems?.let { newsCarouselList ->
                NewsCarouselView(
                    newsCarouselList,
                    HomeViewNewsDetailsNavigation(navController),
                    HomeViewNewsListNavigation(navController)
                )
            } ?: HomeEmptyView()

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )
        }
    }
}

@Composable
fun ButtonShowHide(
    isEnabled: Boolean,
    onClickButtonShowHide: () -> Unit
) {
    // The same string describes the button in both states. Only the arrow icon changes.
    val buttonTitle = stringResource(R.string.dashboard_welcome_message_button_show)

    // The whole 48 dp circle is the touch target, so a tap anywhere inside it toggles the text.
    Column(
        modifier = Modifier
            .size(48.dp)
            .background(
                color = PrimaryColor,
                shape = CircleShape
            )
            .clickable { onClickButtonShowHide() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An up arrow shows while the text is expanded and a down arrow while it is collapsed.
        Image(
            painter = painterResource(
                if (isEnabled)
                    R.drawable.ic_arrow_top_accent
                else
                    R.drawable.ic_arrow_bottom_accent
            ),
            contentDescription = buttonTitle,
            modifier = Modifier.testTag("dashboard_welcome_message_button")
        )
    }
}

@Composable
fun WelcomeContent(
    title: String?,
    subtitle: String?,
    text: String?,
    isEnabled: Boolean,
    onClickButtonShowHide: () -> Unit,
) {
    // This parses as (title ?: "") or (subtitle ?: ""). For example, isEnabled = false with
    // subtitle = null gives "".
    val visibleText = if (isEnabled) title ?: "" else subtitle ?: ""
    // The description always starts with the welcome title, followed by the text currently chosen
    // for display.
    val accessibilityText = if (isEnabled) text + title else text + subtitle
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // weight(1f) gives the text all the width the 48 dp button leaves free, and the 16 dp end
        // padding keeps the text off the button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .wrapContentWidth(Alignment.Start)
        ) {
            Text(
                text = visibleText,
                modifier = (if (isEnabled) Modifier.padding(bottom = 8.dp) else Modifier)
                    .semantics { contentDescription = accessibilityText },
                style = WelcomeContentTextStyle.copy(color = WelcomeTextColor)
            )
        }

        ButtonShowHide(
            isEnabled = isEnabled,
            onClickButtonShowHide = onClickButtonShowHide
        )
    }
}

@Composable
fun WelcomeTitle(title: String?, accessibilityText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // The text's description replaces its visible content for accessibility with the combined
        // title and full text built by the caller.
        Text(
            text = title ?: "",
            modifier = Modifier
                .padding(end = 4.dp)
                .semantics { contentDescription = accessibilityText },
            style = WelcomeTitleTextStyle
        )
        // The icon carries the same description as the title text, so both announce the combined
        // text.
        Image(
            painter = painterResource(2131755011),
            contentDescription = accessibilityText,
            modifier = Modifier.size(24.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeViewBottomSheet(
    onHideBottomSheet: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Swipe and scrim taps end up here. The sheet animates away first, and only then is the
    // visibility flag cleared.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also fires if the hide is cancelled, so the flag is cleared
                // either way. Clearing it before the animation would remove the sheet from
                // composition mid-slide.
                onHideBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = BottomSheetShape,
        containerColor = PrimaryColor,
        scrimColor = ScrimColor,
        dragHandle = null,
        // The blocked-profile sheet: closing hides it, the button opens the support chat.
        content = HomeViewBottomSheetContent(onHideBottomSheet, coroutineScope, sheetState).content
    )
}
