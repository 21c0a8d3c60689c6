package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R

/**
 * Chooses the toolbar layout from the current navigation route. The host passes in every callback,
 * but only the ones the matched ToolbarNavigationItem takes are wired up. All others are ignored
 * for that screen.
 */
@Composable
fun ToolbarMenu(
    navController: NavHostController,
    onClickMenuIcon: () -> Unit,
    showSettingsDashboard: () -> Unit,
    clickClearFilter: () -> Unit,
    clickShare: () -> Unit,
    clickCancelFilter: () -> Unit,
    clickIconFilter: () -> Unit,
    clickCancelEvent: () -> Unit,
    onBackClick: () -> Unit,
    onClickGuideIcon: () -> Unit,
    onClickSkip: () -> Unit,
) {
    // hiltViewModel() resolves against the nearest ViewModelStoreOwner in the composition. Which
    // ToolbarViewModel instance this gets therefore depends on where ToolbarMenu is placed.
    val viewModel: ToolbarViewModel = hiltViewModel()

    val dataSource = viewModel.dataSource

    // Title, subtitle and icon are read by delegation during composition. A new value from
    // dataSource recomposes the toolbar, and the matched item is rebuilt with it.
    val toolbarTitle by dataSource.toolbarTitle.collectAsState()
    val toolbarSubtitle by dataSource.toolbarSubtitle.collectAsState()
    val toolbarIcon by dataSource.toolbarIcon.collectAsState()
    // Reading .value here still subscribes the composition to the flow. A change to any of these
    // visibility flags rebuilds the item, just like the delegated values above.
    val showBackButton = dataSource.showBackButton.collectAsState().value
    val showMenuButton = dataSource.showMenuButton.collectAsState().value
    val showSearchButton = dataSource.showSearchButton.collectAsState().value
    val showSettingsButton = dataSource.showSettingsButton.collectAsState().value

    // The initial value is null until the back stack emits its first entry. Until then route is
    // null and the toolbar falls through to Default.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(null)
    // destination.route is the registered route pattern, not the filled-in one. Argument
    // placeholders such as "{id}" therefore appear in it, not the actual values.
    val route = navBackStackEntry?.destination?.route

    // Some items read their strings through this context while the toolbar is built. The news
    // branches also resolve their titles here with getString on every recomposition.
    val context = LocalContext.current

    // A missing route becomes "" and, after the split below, matches no branch, so the Default
    // toolbar is shown. For example, "eventDetailsView/{eventId}?tab={tab}" reduces to
    // "eventDetailsView". A pattern with a leading "/" reduces to "" and also ends on Default.
    val viewIdUnsafe = route ?: ""
    // Route name without path arguments and query parameters
    val viewId = viewIdUnsafe.split("/").getOrNull(0)?.split("?")?.getOrNull(0)

    // Matching is by exact, case-sensitive string against the reduced route name. A screen whose
    // route is not listed here silently gets ToolbarNavigationItem.Default. Several routes
    // deliberately share one item: both consent routes use SettingsConsent, and the guide
    // event/community list and item routes share one layout. Changing a route name in the
    // navigation graph must be mirrored here.
    val action = when (viewId) {

//        Dashboard
        "homeView" -> ToolbarNavigationItem.DashboardHome(
            navController = navController,
            openSettings = showSettingsDashboard,
            userName = toolbarSubtitle
        )

        "eventDetailsOnlyView" -> ToolbarNavigationItem.DashboardPageOnlyViewEvents(
            context = context,
            navController = navController,
            onShareClick = clickShare,
            showMenuButton = showMenuButton
        )

        "eventDetailsView" -> ToolbarNavigationItem.DashboardEventDetails(
            context = context,
            actions = { clickShare() },
            navController = navController,
            showMenuButton = showMenuButton
        )

        "eventsAddView" -> ToolbarNavigationItem.DashboardAddEvents(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon,
            onCancelClick = clickCancelEvent,
            onGuideClick = onClickGuideIcon
        )

        "eventsEditView" -> ToolbarNavigationItem.DashboardEditEvents(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon,
            onCancelClick = clickCancelEvent,
        )

        "mapEventsListView" -> ToolbarNavigationItem.DashboardMapEventList(
            context = context,
            navController = navController,
            toolbarIcon = toolbarIcon,
            clickIconFilter = clickIconFilter,
            showSearchButton = showSettingsButton
        )

        "mapEventsFilterView" -> ToolbarNavigationItem.DashboardMapEventsFilter(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )

        "mapEventsFilterCategoriesView" -> ToolbarNavigationItem.DashboardMapEventsFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )

        "eventsFilterView" -> ToolbarNavigationItem.DashboardEventsFilter(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )

        "eventsFilterCategoriesView" -> ToolbarNavigationItem.DashboardEventsFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )

        "mapCommunityListView" -> ToolbarNavigationItem.DashboardMapCommunityList(
            context = context,
            navController = navController,
            toolbarIcon = toolbarIcon,
            clickIconFilter = clickIconFilter,
            showSearchButton = showSettingsButton
        )

        "eventsView" -> ToolbarNavigationItem.DashboardEvents(
            clickIconFilter,
            context,
            toolbarIcon,
            navController,
            showSearchButton,
            showSettingsButton,
        )
        "mapGuideView" -> ToolbarNavigationItem.MapGuide(
            context = context,
            navController = navController
        )
        "mapGuideEventView",
        "mapGuideEventItemView" -> ToolbarNavigationItem.MapGuideEvent(
            context = context,
            navController = navController
        )
        "mapGuideCommunityView",
        "mapGuideCommunityItemView" -> ToolbarNavigationItem.MapGuideCommunity(
            context = context,
            navController = navController
        )
        "eventsGuideView" -> ToolbarNavigationItem.GuideAddEvent(
            context = context,
            navController = navController
        )
        "eventsCategoriesView" -> ToolbarNavigationItem.EventsEditCategories(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon
        )
        "eventsDateView" -> ToolbarNavigationItem.EventsEditDate(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon
        )
        "eventsParticipantsView" -> ToolbarNavigationItem.EventsParticipants(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon
        )
        "eventsParticipantsGroupsView" -> ToolbarNavigationItem.EventsParticipantsGroups(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon
        )
        "eventsAddressView" -> ToolbarNavigationItem.EventsAddress(
            context = context,
            navController = navController
        )
        "eventsFundingConditions" -> ToolbarNavigationItem.EventsFundingConditions(
            context = context,
            navController = navController
        )
        "eventsUpdateProfileView" -> ToolbarNavigationItem.EventsUpdateProfile(
            context = context,
            navController = navController,
            title = toolbarTitle,
            onBackClick = onBackClick,
            onSkipClick = onClickSkip
        )

        // Menu
        "homeMenuView" -> ToolbarNavigationItem.Menu(
            context = context,
            navController = navController
        )

        "cloudView" -> ToolbarNavigationItem.MainMap(
            clickIconFilter = clickIconFilter,
            context = context,
            toolbarIcon = toolbarIcon,
            navController = navController,
            showSearchButton = showSearchButton,
            showSettingsButton = showSettingsButton,
        )
        "mapParticipantsGroupsView" -> ToolbarNavigationItem.MapParticipantsGroups(
            context = context,
            navController = navController,
        )
        "mapCommunityFilterView" -> ToolbarNavigationItem.DashboardMapCommunityFilter(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )
        "mapCommunityFilterCategoriesView" -> ToolbarNavigationItem.DashboardMapCommunityFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )
        "mapCommunityFilterClassView" -> ToolbarNavigationItem.DashboardMapCommunityFilterClasses(
            context = context,
            navController = navController,
            clickClearFilter = clickClearFilter,
            clickCancelFilter = clickCancelFilter,
            showBackButton = showBackButton,
        )

        // News
        "homeNotificationsView" -> ToolbarNavigationItem.DashboardNotifications(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon,
        )

        "homeNewsListView" -> ToolbarNavigationItem.DashboardNewsDetails(
            context = context,
            navController = navController,
            toolbarSubtitle = toolbarSubtitle,
            newsTitle = context.getString(R.string.ode_news_all_news_details_title)
        )

        "homeNewsDetailsView" -> ToolbarNavigationItem.DashboardNewsDetails(
            context = context,
            navController = navController,
            toolbarSubtitle = toolbarSubtitle,
            newsTitle = context.getString(R.string.ode_news_all_news)
        )

        "newsDetailsView" -> ToolbarNavigationItem.DashboardNotificationsNewsDetails(
            context = context,
            navController = navController,
            onBackClick = onBackClick,
        )

        // Public profile
        "privateUserView" -> ToolbarNavigationItem.Profile(
            context = context,
            title = toolbarTitle
        )

        "publicSchoolView" -> ToolbarNavigationItem.ProfilePublicSchool(
            context = context,
            navController = navController,
        )

        "publicUserView" -> ToolbarNavigationItem.ProfilePublic(
            context = context,
            navController = navController,
            onMenuClick = onClickMenuIcon,
            title = toolbarTitle
        )

        "reportProfileView" -> ToolbarNavigationItem.ReportProfile(
            context = context,
            navController = navController,
        )


        // Profile

        "editingInterestView" -> ToolbarNavigationItem.ProfileEditingInterest(
            context = context,
            navController = navController
        )

        "editingSocialDefinitionView" -> ToolbarNavigationItem.ProfileEditingSocialDefinition(
            context = context,
            navController = navController,
            title = toolbarTitle
        )

        "editingAboutMeView" -> ToolbarNavigationItem.ProfileEditingAboutMe(
            context = context,
            navController = navController
        )

        "editingAddressView" -> ToolbarNavigationItem.ProfileEditingAddress(
            context = context,
            navController = navController
        )

        "psychologistProfile" -> ToolbarNavigationItem.PsychologistProfile(
            context = context,
            navController = navController
        )

        "homeSettingsView" -> ToolbarNavigationItem.Settings(
            context = context,
            navController = navController,
        )

        "homeSettingsInformationView" -> ToolbarNavigationItem.SettingsInformation(
            context = context,
            navController = navController,
        )

        "homeSettingsAgreementView" -> ToolbarNavigationItem.SettingsConsent(
            context = context,
            navController = navController,
        )

        "homeSettingsParentConsentsView" -> ToolbarNavigationItem.SettingsConsent(
            context = context,
            navController = navController,
        )

        "homeSettingsNotificationPreferencesView" -> ToolbarNavigationItem.SettingsNotificationPreferences(
            context = context,
            navController = navController,
        )

        "homeSettingsApplicationPushView" -> ToolbarNavigationItem.SettingsNotificationPush(
            context = context,
            navController = navController,
        )

        "homeSettingsApplicationNotificationsView" -> ToolbarNavigationItem.SettingsApplicationNotification(
            context = context,
            navController = navController,
        )

        "homeSettingsNewFeaturesView" -> ToolbarNavigationItem.SettingsSendNewFeatures(
            context = context,
            navController = navController,
        )

        "scheduleYearScreen" -> ToolbarNavigationItem.ScheduleYear(
            context = context,
            navController = navController,
        )

        "learningProgressGradeDetailsScreen" -> ToolbarNavigationItem.LearningProgressGradeDetails(
            context = context,
            navController = navController,
        )

        "learningProgressScreenChooseChildrenScreen",
        "learningProgressScreen" -> ToolbarNavigationItem.LearningProgress(
            context = context,
            navController = navController,
        )

        "homeStatuteView" -> ToolbarNavigationItem.Statute(
            context = context,
            navController = navController,
        )

        "contactWithUsView" -> ToolbarNavigationItem.ContactWithUs(
            context = context,
            navController = navController,
        )

        "editUserView" -> ToolbarNavigationItem.EditProfile(
            context = context,
            navController = navController,
        )

        "psychologicalConsultations" -> ToolbarNavigationItem.PsychologicalConsultation(
            context = context,
            navController = navController,
        )
        "psychologicalConsultationsAboutTheMeeting",
        "psychologicalConsultationsBot",
        "psychologicalConsultationsWhatCanYouContactUsAbout",
        "psychologicalConsultationHowToMakeAnAppointment",
        "psychologicalConsultationsDoYouKnowThat",
        "psychologicalConsultationsEveryStoryIsImportant" -> ToolbarNavigationItem.PsychologicalConsultationInformation(
            context = context,
            navController = navController,
        )
        "psychologicalConsultationsCalendar" -> ToolbarNavigationItem.PsychologicalConsultationCalendar(
            context = context,
            navController = navController,
        )


        else -> ToolbarNavigationItem.Default
    }

    // Every property of the selected item is forwarded one-to-one. The item alone decides which
    // icons, labels and click handlers are present, so the host's callbacks reach toolbarView only
    // through the branch chosen above.
    toolbarView(
        navigationIcon = action.navigationIcon,
        onNavigationClick = action.onNavigationClick,

        titleRes = action.titleRes,
        onTitleClick = action.onTitleClick,

        actionIconRes = action.actionIconRes,
        subtitle = action.subtitle,
        subtitleIconRes = action.subtitleIconRes,

        notificationIconRes = action.notificationIconRes,
        onNotificationClick = action.onNotificationClick,
        onFilterClick = action.onFilterClick,
        onShareClick = action.onShareClick,
        onSettingsClick = action.onSettingsClick,
        onCancelClick = action.onCancelClick,

        iconRes = action.iconRes,
        onSkipClick = action.onSkipClick,

        onGuideClick = action.onGuideClick,

        onCancelFilterClick = action.onCancelFilterClick,
        onClearClick = action.onClearClick,

        onReadyClick = action.onReadyClick,
        onMenuClick = action.onMenuClick,
        onAddClick = action.onAddClick,
        readyLabel = action.readyLabel
    )
}
