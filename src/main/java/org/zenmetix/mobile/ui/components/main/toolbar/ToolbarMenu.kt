/*
 * Picks the toolbar's contents for the current navigation destination and draws them. ToolbarMenu
 * gets display state from the data source of a Hilt-provided ToolbarViewModel. It watches the
 * NavHostController's back stack for the current route and cuts that route down to its base name.
 * A single when expression maps the name to a ToolbarNavigationItem built from the host's
 * callbacks and the collected state, and the item's properties are passed to ToolbarView; routes
 * that are not listed fall through to ToolbarNavigationItem.Default. Any new back stack entry or
 * state emission recomposes the function and rebuilds the item from scratch.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R

/**
 * None of the callbacks is called here; each reaches the toolbar only through the branches that
 * receive it. For example, onClickGuideIcon goes only to eventsAddView, onClickSkip only to
 * eventsUpdateProfileView, showSettingsDashboard only to homeView, and clickShare only to the two
 * event details routes. A new callback therefore does nothing until a branch below passes it into
 * an item.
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
    // The view model comes from Hilt for the current ViewModelStoreOwner, so recompositions reuse
    // the same instance while that owner lives. The toolbar shows whatever state is held in its
    // toolbarDataSource.
    val viewModel: ToolbarViewModel = hiltViewModel()

    // Each flow below is collected with collectAsState() and no initial value, an overload that
    // exists only for StateFlow. Their current values are therefore present on the first
    // composition, with no empty frame.
    val dataSource = viewModel.toolbarDataSource

    // The title is forwarded only as customToolbarName, for eventsUpdateProfileView,
    // privateUserView, publicUserView and editingSocialDefinitionView; every other route ignores
    // it.
    val toolbarTitle by dataSource.toolbarTitle.collectAsState()
    // Despite its name, this value is used only as notificationsCount, for homeView and both news
    // routes (homeNewsListView and homeNewsDetailsView).
    val toolbarSubtitle by dataSource.toolbarSubtitle.collectAsState()
    // Passed as the filter count (filtersSize_) to mapEventsListView, mapCommunityListView and
    // cloudView, and as the third positional argument of DashboardEvents.
    val toolbarIcon by dataSource.toolbarIcon.collectAsState()
    // Reading .value during composition subscribes just as the by delegate does. This flag never
    // drives a back button here: it goes only to showClearFilter_ in the filter and
    // filter-category branches.
    val showBackButton = dataSource.showBackButton.collectAsState().value
    // Used only as showClickShare_ for eventDetailsOnlyView and eventDetailsView.
    val showMenuButton = dataSource.showMenuButton.collectAsState().value
    // Forwarded as showAddButton_ for cloudView and as the fifth positional argument of
    // DashboardEvents.
    val showSearchButton = dataSource.showSearchButton.collectAsState().value
    // Forwarded as showFilterButton_ for the two map list routes and cloudView, and as the sixth
    // positional argument of DashboardEvents.
    val showSettingsButton = dataSource.showSettingsButton.collectAsState().value

    // currentBackStackEntryFlow is a plain Flow, so collectAsState needs the initial null. Until
    // the first entry is emitted, route is null and the toolbar shows Default.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(null)
    // NavDestination.route holds the declared route pattern, not the filled-in arguments, so a
    // destination declared as "eventsEditView/{id}?mode={mode}" yields that literal text.
    val route = navBackStackEntry?.destination?.route

    // The context is passed into almost every item, and it also resolves the two accessibility
    // strings used by the news branches below.
    val context = LocalContext.current

    // A null route becomes "", and split on "" returns [""], so viewId is "" and the when falls to
    // Default. Because split always returns at least one element, getOrNull(0) never yields null
    // here. Traces: "eventsEditView/{id}?mode={mode}" splits on "/" to "eventsEditView", which
    // contains no "?" and stays as is; "homeView?tab={tab}" has no "/" and is cut at "?" to
    // "homeView".
    val viewIdUnsafe = route ?: ""
    // Route name without path arguments and query parameters
    val viewId = viewIdUnsafe.split("/").getOrNull(0)?.split("?")?.getOrNull(0)

    // Matching is exact and case-sensitive on the base name, so a renamed route silently falls to
    // Default unless this table is updated too. Some branches list several names for one item,
    // such as the two map guide event names and the six psychological consultation information
    // names. Some item types serve different routes: homeNewsListView and homeNewsDetailsView both
    // build DashboardNewsDetails with different back-button accessibility strings, and the
    // agreement and parent-consent settings routes build identical SettingsConsent items.
    // DashboardEvents is the only branch built with positional arguments. If showSearchButton and
    // showSettingsButton share a type, a change in that constructor's parameter order would still
    // compile while swapping the two flags.
    val action = when (viewId) {

//        Dashboard
        "homeView" -> ToolbarNavigationItem.DashboardHome(
            navController = navController,
            showSettingsDashboard = showSettingsDashboard,
            notificationsCount = toolbarSubtitle
        )

        "eventDetailsOnlyView" -> ToolbarNavigationItem.DashboardPageOnlyViewEvents(
            context = context,
            navController = navController,
            clickShare = clickShare,
            showClickShare_ = showMenuButton
        )

        "eventDetailsView" -> ToolbarNavigationItem.DashboardEventDetails(
            context = context,
            clickShare = { clickShare() },
            navController = navController,
            showClickShare_ = showMenuButton
        )

        "eventsAddView" -> ToolbarNavigationItem.DashboardAddEvents(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon,
            clickCancelEvent_ = clickCancelEvent,
            onClickGuideIcon_ = onClickGuideIcon
        )

        "eventsEditView" -> ToolbarNavigationItem.DashboardEditEvents(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon,
            clickCancelEvent_ = clickCancelEvent,
        )

        "mapEventsListView" -> ToolbarNavigationItem.DashboardMapEventList(
            context = context,
            navController = navController,
            filtersSize_ = toolbarIcon,
            onClickFilterIcon_ = clickIconFilter,
            showFilterButton_ = showSettingsButton
        )

        "mapEventsFilterView" -> ToolbarNavigationItem.DashboardMapEventsFilter(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )

        "mapEventsFilterCategoriesView" -> ToolbarNavigationItem.DashboardMapEventsFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )

        "eventsFilterView" -> ToolbarNavigationItem.DashboardEventsFilter(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )

        "eventsFilterCategoriesView" -> ToolbarNavigationItem.DashboardEventsFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )

        "mapCommunityListView" -> ToolbarNavigationItem.DashboardMapCommunityList(
            context = context,
            navController = navController,
            filtersSize_ = toolbarIcon,
            onClickFilterIcon_ = clickIconFilter,
            showFilterButton_ = showSettingsButton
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
            onClickMenu = onClickMenuIcon
        )
        "eventsDateView" -> ToolbarNavigationItem.EventsEditDate(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon
        )
        "eventsParticipantsView" -> ToolbarNavigationItem.EventsParticipants(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon
        )
        "eventsParticipantsGroupsView" -> ToolbarNavigationItem.EventsParticipantsGroups(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon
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
            customToolbarName = toolbarTitle,
            onBackClick = onBackClick,
            onClickSkip = onClickSkip
        )

        // Menu
        "homeMenuView" -> ToolbarNavigationItem.Menu(
            context = context,
            navController = navController
        )

        "cloudView" -> ToolbarNavigationItem.MainMap(
            onClickFilterIcon_ = clickIconFilter,
            context = context,
            filtersSize_ = toolbarIcon,
            navController = navController,
            showAddButton_ = showSearchButton,
            showFilterButton_ = showSettingsButton,
        )
        "mapParticipantsGroupsView" -> ToolbarNavigationItem.MapParticipantsGroups(
            context = context,
            navController = navController,
        )
        "mapCommunityFilterView" -> ToolbarNavigationItem.DashboardMapCommunityFilter(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )
        "mapCommunityFilterCategoriesView" -> ToolbarNavigationItem.DashboardMapCommunityFilterCategories(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )
        "mapCommunityFilterClassView" -> ToolbarNavigationItem.DashboardMapCommunityFilterClasses(
            context = context,
            navController = navController,
            clickClearFilter_ = clickClearFilter,
            clickCancelFilter_ = clickCancelFilter,
            showClearFilter_ = showBackButton,
        )

        // News
        "homeNotificationsView" -> ToolbarNavigationItem.DashboardNotifications(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon,
        )

        "homeNewsListView" -> ToolbarNavigationItem.DashboardNewsDetails(
            context = context,
            navController = navController,
            notificationsCount = toolbarSubtitle,
            backButtonAccessibility = context.getString(R.string.ode_news_all_news_details_title)
        )

        "homeNewsDetailsView" -> ToolbarNavigationItem.DashboardNewsDetails(
            context = context,
            navController = navController,
            notificationsCount = toolbarSubtitle,
            backButtonAccessibility = context.getString(R.string.ode_news_all_news)
        )

        "newsDetailsView" -> ToolbarNavigationItem.DashboardNotificationsNewsDetails(
            context = context,
            navController = navController,
            onBackClick = onBackClick,
        )

        // Public profile
        "privateUserView" -> ToolbarNavigationItem.Profile(
            context = context,
            customToolbarName = toolbarTitle
        )

        "publicSchoolView" -> ToolbarNavigationItem.ProfilePublicSchool(
            context = context,
            navController = navController,
        )

        "publicUserView" -> ToolbarNavigationItem.ProfilePublic(
            context = context,
            navController = navController,
            onClickMenu = onClickMenuIcon,
            customToolbarName = toolbarTitle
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
            customToolbarName = toolbarTitle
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
    // icons, labels and click handlers are present, so the host's callbacks reach ToolbarView only
    // through the branch chosen above.
    ToolbarView(
        navigationIcon = action.iconRes,
        onNavigationClick = action.clickAction,
        endIcon = action.unusedIconRes2,
        onEndIconClick = action.unusedAction2,
        logo = action.subIconRes,
        title = action.titleText,
        notificationCount = action.badgeCount,
        onNotificationClick = action.secondaryClickAction,
        onSettingsClick = action.tertiaryClickAction,
        menuIcon = action.indicatorValue,
        onMenuClick = action.quaternaryClickAction,
        onFilterClick = action.quinaryClickAction,
        onShareClick = action.senaryClickAction,
        filterCount = action.indicatorCount,
        onAddClick = action.septenaryClickAction,
        onCancelClick = action.nonaryClickAction,
        onReadyClick = action.unusedTertiary,
        onClearClick = action.octonaryClickAction,
        onNavigationIconClick = action.unusedSecondary,
        onGuideClick = action.denaryClickAction,
        onSkipClick = action.undenaryClickAction,
        navigationIconContentDescription = action.accessibilityText
    )
}
