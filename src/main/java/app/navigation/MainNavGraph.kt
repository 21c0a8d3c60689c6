/*
 * Registers the main and map destinations on a NavGraphBuilder, pairing each route string with the
 * screen it shows and the typed arguments it parses. Every screen that takes the NavHostController
 * gets the same instance, so they all navigate within one back stack. The MutableState flags are
 * passed by reference, so a write by one screen is seen by every other screen given the same
 * object. Path segments in braces are required, while query parameters after "?" fall back to
 * their declared defaults when left out.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Each of the three flags goes to a single screen here: eventIds to the home view, newsIds to news
 * details and communityIds to notifications. The graph itself never reads or writes them.
 */
fun NavGraphBuilder.mainRouteNavigator(
	navController: NavHostController,
	eventIds: MutableState<Boolean>,
	newsIds: MutableState<Boolean>,
	communityIds: MutableState<Boolean>
) {
	composable("homeView") { HomeScreen(navController, eventIds) }
	// newsId must parse as a Long, so a route like "homeNewsDetailsView/abc" does not match this
	// destination. The screen is built without the back stack entry, so the value is not handed to
	// it from here.
	composable(
		"homeNewsDetailsView/{newsId}",
		arguments = listOf(navArgument("newsId") { type = NavType.LongType })
	) { EventDetailsScreen() }
	composable("homeNewsListView") { NewsListScreen(navController) }
	// newsId is a required Long path segment. isFirebasePush is optional and is typed Boolean from
	// its false default, so "newsDetailsView/15" opens with it false and
	// "newsDetailsView/15?isFirebasePush=true" sets it.
	composable(
		"newsDetailsView/{newsId}?isFirebasePush={isFirebasePush}",
		arguments = listOf(
			navArgument("newsId") { type = NavType.LongType },
			navArgument("isFirebasePush") { defaultValue = false }
		)
	) { NewsDetailsScreen(navController, newsIds) }
	// Both query flags default to false, so plain "homeNotificationsView" is a valid route, and
	// either flag can be set alone.
	composable(
		"homeNotificationsView?openedFromPushNotification={openedFromPushNotification}&openIntercom={openIntercom}",
		arguments = listOf(
			navArgument("openedFromPushNotification") { defaultValue = false },
			navArgument("openIntercom") { defaultValue = false }
		)
	) { NotificationsScreen(navController, communityIds) }
	composable(
		"permissionNotificationFirstAsk?isFirstTimeOpen={isFirstTimeOpen}",
		arguments = listOf(
			navArgument("isFirstTimeOpen") { defaultValue = false }
		)
	) { PermissionFirstAskScreen(navController) }
	composable(
		"contactWithUsView"
	) { ContactWithUsScreen(navController) }
	composable(
		"regulationAcceptanceView"
	) { RegulationAcceptanceScreen(navController) }
	composable(
		"regulationInformationView"
	) { RegulationInformationScreen(navController) }
	composable(
		"contactWithUsSuccessView"
	) { ContactWithUsSuccessScreen(navController) }
	composable("homeMenuView") { HomeMenuScreen(navController) }
	composable("homeSettingsView") { HomeSettingsScreen(navController) }
	composable("homeSettingsAgreementView") { HomeSettingsAgreementScreen(navController) }
	composable(
		"homeSettingsParentConsentsView"
	) { HomeSettingsParentConsentsScreen(navController) }
	composable(
		"homeSettingsInformationView"
	) { HomeSettingsInformationScreen(navController) }
	// This screen and the two application settings views below receive no NavHostController from
	// the graph.
	composable("homeStatuteView") { HomeStatuteScreen() }
	composable(
		"homeSettingsNotificationPreferencesView"
	) { HomeSettingsNotificationPreferencesScreen(navController) }
	composable(
		"homeSettingsApplicationNotificationsView"
	) { HomeSettingsApplicationNotificationsView() }
	composable(
		"homeSettingsApplicationPushView"
	) { HomeSettingsApplicationPushView() }
	composable(
		"homeSettingsNewFeaturesView"
	) { HomeSettingsNewFeaturesScreen(navController) }
	composable(
		"homeSettingsNewFeaturesSuccessView"
	) { HomeSettingsNewFeaturesSuccess(navController) }
	composable(
		"forceUpdate"
	) { ForceUpdateScreen() }
	composable(
		"viewUpdate"
	) { ViewUpdateScreen(navController) }
	// isOurTeamTabSelected has no default and is a required Boolean path segment, so callers must
	// build the route as "psychologicalConsultations/true" or "psychologicalConsultations/false".
	composable(
		"psychologicalConsultations/{isOurTeamTabSelected}",
		arguments = listOf(navArgument("isOurTeamTabSelected") { type = NavType.BoolType })
	) { PsychologicalConsultationsScreen(navController) }
	composable(
		"psychologicalConsultationHowToMakeAnAppointment"
	) { HomePsychologicalConsultationsHowToMakeAnAppointmentScreen(navController) }
	composable(
		"psychologicalConsultationsDoYouKnowThat"
	) { HomePsychologicalConsultationsDoYouKnowThatScreen(navController) }
	composable(
		"psychologicalConsultationsWhatCanYouContactUsAbout"
	) { HomePsychologicalConsultationsWhatCanYouContactUsAboutScreen(navController) }
	composable(
		"psychologicalConsultationsAboutTheMeeting"
	) { HomePsychologicalConsultationsAboutTheMeetingScreen(navController) }
	composable(
		"psychologicalConsultationsEveryStoryIsImportant"
	) { EveryStoryIsImportantScreen(navController) }
	composable(
		"psychologicalConsultationsBot"
	) { PsychologicalConsultationsBotScreen() }
	// psychologistId is read as an Int with no default, and the profile and calendar routes
	// below both need it in the path.
	composable(
		"psychologistProfile/{psychologistId}",
		arguments = listOf(navArgument("psychologistId") { type = NavType.IntType })
	) { HomeMyConsultationsPsychologistProfileView(navController) }
	composable(
		"psychologicalConsultationsCalendar/{psychologistId}",
		arguments = listOf(navArgument("psychologistId") { type = NavType.IntType })
	) { HomeMyConsultationsCalendarScreen(navController) }
	composable(
		"feedbackMainScreen"
	) { FeedbackMainScreen(navController) }
	composable(
		"feedbackSendReviewScreen"
	) { FeedbackSendReviewScreen(navController) }
	composable(
		"feedbackSendReviewSuccessScreen"
	) { FeedbackSendReviewSuccessScreen(navController) }
	// childId is required in the path, unlike the chooser screen below, which takes no arguments;
	// the literal "null" there reads as no child, so the argument is nullable.
	composable(
		"learningProgressScreen/{childId}",
		arguments = listOf(navArgument("childId") { type = NavType.StringType; nullable = true })
	) { LearningProgressScreen(navController) }
	composable(
		"learningProgressScreenChooseChildrenScreen"
	) { LearningProgressScreenChooseChildrenScreen(navController) }
	composable(
		"learningProgressGradeDetailsScreen"
	) { GradeDetailsView() }
	composable(
		"scheduleYearScreen"
	) { ScheduleYearScreen() }
	composable(
		"krkVerificationView"
	) { KrkVerificationScreen() }
	composable(
		"turnOnPushPermissionView"
	) {
		TurnOnPushNotificationPermissionScreen(navController)
	}
}

/**
 * mapState is shared by the root map, events list and community list screens, and the two
 * route-origin flags reach all five filter screens. None of these routes parse those values.
 */
fun NavGraphBuilder.mapRouteNavigator(
	navController: NavHostController,
	mapState: MutableState<Boolean>,
	routeOriginLatitude: MutableState<Boolean>,
	routeOriginLongitude: MutableState<Boolean>
) {
	// openMapUser's config sets only a false default, so the argument is a Boolean and "cloudView"
	// alone opens with it false.
	composable(
		"cloudView?openMapUser={openMapUser}",
		arguments = listOf(navArgument("openMapUser", NavArgumentConfig.openMapUserArgument)),
	) {
		MapRootScreen(
			navController,
			mapState
		)
	}
	composable("mapGuideView") { MapGuideListScreen(navController) }
	composable("mapGuideEventView") { EventGuideScreen(navController) }
	// guideItem is a required single String path segment with no default, so a value containing a
	// slash would not match this route.
	composable(
		route = "mapGuideEventItemView/{guideItem}",
		arguments = listOf(navArgument("guideItem", NavArgumentConfig.guideItemArgument))
	) { EventGuideItem() }
	composable("mapGuideCommunityView") { CommunityGuideScreen(navController) }
	composable(
		route = "mapGuideCommunityItemView/{guideItem}",
		arguments = listOf(navArgument("guideItem", NavArgumentConfig.communityGuideItemArgument))
	) { CommunityGuideItem() }
	// Both query arguments default to "" and are read back as raw strings from the entry's bundle.
	// For "mapEventsListView?eventsId=42" the screen gets geometryForSearch "" and itemIdForSearch
	// "42"; both become null only if the bundle is absent.
	composable(
		route = "mapEventsListView?geometryLastSearch={geometryLastSearch}&eventsId={eventsId}",
		arguments = listOf(
			navArgument("geometryLastSearch", NavArgumentConfig.eventsGeometryArgument),
			navArgument("eventsId", NavArgumentConfig.eventsIdArgument)
		)
	) { backStackEntry ->
		EventsListScreen(
			navController = navController,
			geometryForSearch = backStackEntry.arguments?.getString("geometryLastSearch"),
			itemIdForSearch = backStackEntry.arguments?.getString("eventsId"),
			mapState
		)
	}
	// Every filter screen receives the same two origin state objects, so a value set on one filter
	// screen is still there after navigating to another.
	composable("mapEventsFilterView") {
		EventsFilterScreen(
			navController,
			routeOriginLatitude,
			routeOriginLongitude
		)
	}
	composable("mapEventsFilterCategoriesView") {
		EventsFilterCategoriesScreen(
			navController,
			routeOriginLatitude,
			routeOriginLongitude
		)
	}
	composable("mapCommunityFilterView") {
		CommunityFilterScreen(
			navController,
			routeOriginLatitude,
			routeOriginLongitude
		)
	}
	// Works like the events list route: geometryLastSearch and userListId default to "" and are
	// read as strings.
	composable(
		route = "mapCommunityListView?geometryLastSearch={geometryLastSearch}&userListId={userListId}",
		arguments = listOf(
			navArgument("geometryLastSearch", NavArgumentConfig.communityGeometryArgument),
			navArgument("userListId", NavArgumentConfig.userListIdArgument)
		)
	) { backStackEntry ->
		CommunityListScreen(
			navController = navController,
			geometryForSearch = backStackEntry.arguments?.getString("geometryLastSearch"),
			itemIdForSearch = backStackEntry.arguments?.getString("userListId"),
			mapState
		)
	}
	composable("mapCommunityFilterCategoriesView") {
		CommunityFilterCategoriesScreen(
			navController,
			routeOriginLatitude,
			routeOriginLongitude
		)
	}
	composable("mapCommunityFilterClassView") {
		CommunityClassScreen(
			navController,
			routeOriginLatitude,
			routeOriginLongitude
		)
	}
	composable("mapOnboardingTutorialStepOne") { MapTutorialStepOneScreen(navController) }
	composable("mapOnboardingTutorialStepTwo") { MapTutorialStepTwoScreen(navController) }
	composable("mapOnboardingTutorialStepThree") { MapTutorialStepThreeScreen(navController) }
	composable("mapAccessToMapView") { MapAccessForAdultScreen(navController) }
	composable("mapAccessToMapForChildrenView") { MapAccessForChildScreen(navController) }
	composable("mapParticipantsGroupsView") { MapParticipantsGroupsScreen(navController) }
}
