/*
 * Binds each route of the authentication and main graphs to the view that draws it. Most functions
 * only forward the NavHostController. Some also create view models with hiltViewModel(), which
 * looks up LocalViewModelStoreOwner and so ties each model to the back-stack entry being composed,
 * for as long as that entry stays on the stack. Route arguments and results left by other screens
 * are read from that same entry through currentEntry(), from either its arguments or its
 * savedStateHandle. The news details screen builds an event route, for example event 42 with
 * showButtons null gives "eventDetailsOnlyView/42/false".
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.savedstate.SavedState
import androidx.savedstate.read
import db.UserRole
import org.zenmetix.mobile.ui.components.feedback.main.FeedbackScreen
import org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsView
import org.zenmetix.mobile.ui.components.feedback.success.SendReviewsSuccessView
import org.zenmetix.mobile.ui.components.first.login.FirstLoginStartView
import org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepSuccessView
import org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordView
import org.zenmetix.mobile.ui.components.login.reset.password.success.ResetPasswordSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.HomeView
import org.zenmetix.mobile.ui.components.main.content.home.menu.MenuView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.calendarView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationAboutTheMeetingView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationBotView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationDoYouKnowThatView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationEveryStoryIsImportantView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationHowToMakeAnAppointmentView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationWhatCanYouContactUsAboutView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileView
import org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearView
import org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.statute.StatuteView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.SettingsTypeNotificationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushView
import org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsItemView
import org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.success.ContactWithUsSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailView
import org.zenmetix.mobile.ui.components.main.content.home.update.NormalUpdateScreen
import org.zenmetix.mobile.ui.components.push.PushAskView
import org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionView
import org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationAcceptanceView
import org.zenmetix.mobile.ui.components.regulations.information.RegulationInformationView
import org.zenmetix.mobile.ui.components.verification.KRKVerificationView
import org.zenmetix.mobile.ui.components.login.LoginView as LoginScreenView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsView as GradeDetailsScreenView
import org.zenmetix.mobile.ui.components.main.content.home.update.ForceUpdateScreen as ForceUpdateScreenView

// The screens the route tables (AuthNavGraph, MainNavGraph) show, each handing its route's
// arguments and shared toolbar states to the screen that draws it.

/** A string argument of a navigation entry, or null when the route has none. */
internal fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

/** The navigation entry whose destination is being composed. */
@Composable
internal fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * The LoginScreenView alias keeps the imported view's name from clashing with this function's own
 * name. The view model from hiltViewModel() is scoped to the login entry, so it survives
 * recomposition and configuration changes and is cleared when that entry leaves the back stack.
 */
@Composable
fun LoginView(navController: NavHostController) = LoginScreenView(navController, hiltViewModel())

@Composable
fun ResetPasswordScreen(navController: NavHostController) = ResetPasswordView(navController)

@Composable
fun ResetPasswordSuccessScreen(navController: NavHostController) = ResetPasswordSuccessView(navController)

/** Falls back to the student role when no "role" argument was passed. */
@Composable
fun FirstLoginStartScreen(navController: NavHostController) {
    // This calls read directly on the arguments. The result is null both when the entry has no
    // arguments and when "role" is absent.
    val roleString = currentEntry().arguments?.read { getStringOrNull("role") }
    // valueOf matches the enum constant name exactly, case included. A string such as "Student"
    // therefore throws IllegalArgumentException instead of falling back; only a missing value
    // reaches the student default.
    FirstLoginStartView(navController, roleString?.let { UserRole.valueOf(it) } ?: UserRole.student)
}

/**
 * As with login, the creator's view model belongs to this entry, so its state is kept only while
 * this entry stays on the back stack.
 */
@Composable
fun FirstLoginCreatorScreen(navController: NavHostController) = FirstLoginCreatorView(navController, hiltViewModel())

@Composable
fun FirstLoginCreatorEmployeeSuccessScreen(navController: NavHostController) = FirstLoginCreatorStepSuccessView(navController)

/**
 * The MutableState is handed through as the same object, so HomeView sees writes made to it
 * anywhere else that object is held.
 */
@Composable
fun HomeScreen(navController: NavHostController, eventIds: MutableState<Boolean>) = HomeView(navController, eventIds)

/**
 * This takes no controller or argument, so nothing about which item to show is passed in from
 * here.
 */
@Composable
fun EventDetailsScreen() = NewsDetailsItemView()

@Composable
fun NewsListScreen(navController: NavHostController) = NewsListView(navController)

/** An event named in the news opens read-only, with the acceptance buttons when the news asks for a decision. */
@Composable
fun NewsDetailsScreen(navController: NavHostController, newsIds: MutableState<Boolean>) = NewsDetailView(
    navController,
    { eventId, showButtons -> navController.navigate("eventDetailsOnlyView/$eventId/${showButtons ?: false}") },
    newsIds
)

/** The news tab opens when the news details screen, going back, asked for it. */
@Composable
fun NotificationsScreen(navController: NavHostController, communityIds: MutableState<Boolean>) = NotificationCenterView(
    navController,
    currentEntry().savedStateHandle.get<Boolean>("SHOW_NEWS_LIST") ?: false,
    communityIds
)

@Composable
fun PermissionFirstAskScreen(navController: NavHostController) = PushAskView(navController)

@Composable
fun ContactWithUsScreen(navController: NavHostController) = ContactWithUsView(navController)

@Composable
fun RegulationAcceptanceScreen(navController: NavHostController) = RegulationAcceptanceView(navController)

@Composable
fun RegulationInformationScreen(navController: NavHostController) = RegulationInformationView(navController)

@Composable
fun ContactWithUsSuccessScreen(navController: NavHostController) = ContactWithUsSuccessView(navController)

/**
 * There are two hiltViewModel() calls, each typed by the matching MenuView parameter, and both use
 * the menu entry's store. Asking twice for the same class would return the same instance.
 */
@Composable
fun HomeMenuScreen(navController: NavHostController) = MenuView(navController, hiltViewModel(), hiltViewModel())

@Composable
fun HomeSettingsScreen(navController: NavHostController) = SettingsView(navController)

@Composable
fun HomeSettingsAgreementScreen(navController: NavHostController) = ConsentView(navController)

@Composable
fun HomeSettingsParentConsentsScreen(navController: NavHostController) = ParentConsentsView(navController)

@Composable
fun HomeSettingsInformationScreen(navController: NavHostController) = InformationView(navController)

@Composable
fun HomeStatuteScreen() = StatuteView()

@Composable
fun HomeSettingsNotificationPreferencesScreen(navController: NavHostController) = SettingsTypeNotificationView(navController)

/**
 * The application and push notification screens take no controller.
 */
@Composable
fun HomeSettingsApplicationNotificationsView() = SettingsApplicationNotificationView()

@Composable
fun HomeSettingsApplicationPushView() = SettingsNotificationPushView()

@Composable
fun HomeSettingsNewFeaturesScreen(navController: NavHostController) = SendNewFeaturesView(navController)

@Composable
fun HomeSettingsNewFeaturesSuccess(navController: NavHostController) = SendNewFeaturesSuccessView(navController)

/**
 * The ForceUpdateScreenView alias avoids a clash with this function's own name, and the view takes
 * no controller.
 */
@Composable
fun ForceUpdateScreen() = ForceUpdateScreenView()

@Composable
fun ViewUpdateScreen(navController: NavHostController) = NormalUpdateScreen(navController)

@Composable
fun PsychologicalConsultationsScreen(navController: NavHostController) = PsychologicalConsultationView(navController)

/**
 * Each consultation information screen forwards only the controller to its one view.
 */
@Composable
fun HomePsychologicalConsultationsHowToMakeAnAppointmentScreen(navController: NavHostController) =
    PsychologicalConsultationHowToMakeAnAppointmentView(navController)

@Composable
fun HomePsychologicalConsultationsDoYouKnowThatScreen(navController: NavHostController) =
    PsychologicalConsultationDoYouKnowThatView(navController)

@Composable
fun HomePsychologicalConsultationsWhatCanYouContactUsAboutScreen(navController: NavHostController) =
    PsychologicalConsultationWhatCanYouContactUsAboutView(navController)

@Composable
fun HomePsychologicalConsultationsAboutTheMeetingScreen(navController: NavHostController) =
    PsychologicalConsultationAboutTheMeetingView(navController)

@Composable
fun EveryStoryIsImportantScreen(navController: NavHostController) = PsychologicalConsultationEveryStoryIsImportantView(navController)

@Composable
fun PsychologicalConsultationsBotScreen() = PsychologicalConsultationBotView()

/**
 * The profile's view model is created per entry, so opening two psychologist profiles one after
 * the other gives each its own model.
 */
@Composable
fun HomeMyConsultationsPsychologistProfileView(navController: NavHostController) = PsychologistProfileView(navController, hiltViewModel())

@Composable
fun HomeMyConsultationsCalendarScreen(navController: NavHostController) = calendarView(navController)

@Composable
fun FeedbackMainScreen(navController: NavHostController) = FeedbackScreen(navController)

@Composable
fun FeedbackSendReviewScreen(navController: NavHostController) = SendReviewsView(navController)

@Composable
fun FeedbackSendReviewSuccessScreen(navController: NavHostController) = SendReviewsSuccessView(navController)

@Composable
fun LearningProgressScreen(navController: NavHostController) = LearningProgressView(navController)

/**
 * The children picker's view model gets the same per-entry scoping as the other hiltViewModel()
 * screens.
 */
@Composable
fun LearningProgressScreenChooseChildrenScreen(navController: NavHostController) =
    EducationProgressChooseChildrenView(navController, hiltViewModel())

/**
 * This is another aliased import: GradeDetailsScreenView is the view, and GradeDetailsView is this
 * route function.
 */
@Composable
fun GradeDetailsView() = GradeDetailsScreenView()

/**
 * The schedule gets its view model but no controller.
 */
@Composable
fun ScheduleYearScreen() = ScheduleYearView(hiltViewModel())

@Composable
fun KrkVerificationScreen() = KRKVerificationView()

/**
 * The permission view gets no controller of its own. Only the onGranted action, built from this
 * controller, is handed to it.
 */
@Composable
fun TurnOnPushNotificationPermissionScreen(navController: NavHostController) =
    TurnOnPushPermissionView(onGranted = NavGraphNavigateAction(navController, 0))
