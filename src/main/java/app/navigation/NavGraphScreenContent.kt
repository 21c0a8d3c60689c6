/*
 * Draws one screen of a navigation graph, chosen by the integer index passed to the constructor,
 * so each instance can serve as the composable content of one destination. On every call of
 * invoke, the index is matched and the chosen view is called with the navigation object from the
 * constructor. The back-stack entry is read only for index 13, where it supplies a role argument.
 * The index cannot change after construction, so every recomposition of an instance draws the same
 * screen.
 */
package app.navigation

import B.p
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import db.UserRole
import t3.B_2
import org.zenmetix.mobile.ui.components.feedback.main.FeedbackScreen
import org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsView
import org.zenmetix.mobile.ui.components.feedback.success.SendReviewsSuccessView
import org.zenmetix.mobile.ui.components.first.login.FirstLoginStartView
import org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorView
import org.zenmetix.mobile.ui.components.first.login.creator.steps.FirstLoginCreatorStepSuccessView
import org.zenmetix.mobile.ui.components.login.LoginView
import org.zenmetix.mobile.ui.components.login.reset.password.form.showResetPasswordView
import org.zenmetix.mobile.ui.components.login.reset.password.success.resetPasswordSuccessView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.learningProgressView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.educationProgressChooseChildrenView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.calendarView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationEveryStoryIsImportantView
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.psychologistProfileView
import org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsView
import org.zenmetix.mobile.ui.components.main.content.map.guide.MapGuideView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.showCommunityGuide
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.MapGuideEventView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.screen
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepOneView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepThreeView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepTwoView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportingProfileView
import org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionView

/**
 * The class implements a composable function type that takes a p and a NavBackStackEntry, so an
 * instance can be passed wherever a lambda of that shape is expected; the p argument is not read.
 */
internal class NavGraphScreenContent(private val navHost: B_2, private val screenIndex: Int) :
    @Composable (p, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: p, backStackEntry: NavBackStackEntry) {
        // Indices 0 to 28 each map to one view. Any other value, such as 29 or -1, falls to the
        // else branch and shows ProfileEditView, so an out-of-range index draws a screen instead
        // of failing.
        when (screenIndex) {
            // The number alone links a caller's chosen index to a screen. Renumbering or inserting
            // a branch changes which view every caller's index opens.
            0 -> PsychologicalConsultationEveryStoryIsImportantView(
                navigate = navHost,
            )

            1 -> psychologistProfileView(
                navigate = navHost,
            )

            2 -> calendarView(
                navigate = navHost,
            )

            3 -> FeedbackScreen(
                navigate = navHost
            )

            4 -> SendReviewsView(
                navigate = navHost
            )

            5 -> SendReviewsSuccessView(
                navigate = navHost
            )

            6 -> NewsListView(navigate = navHost)
            7 -> learningProgressView(navigate = navHost)
            8 -> educationProgressChooseChildrenView(navigate = navHost)
            // The back action is a NavGraphNavigateAction built with index 0. That is the only
            // index for which the action calls navigateUp; with any other index, the action
            // returns Unit without navigating.
            9 -> TurnOnPushPermissionView(actionBack = NavGraphNavigateAction(navHost, 0))
            10 -> LoginView(navHost)
            11 -> showResetPasswordView(navHost)
            12 -> resetPasswordSuccessView(navHost)
            13 -> {
                // Falls back to the student role when no "role" argument was passed
                val roleString = backStackEntry.arguments?.getString("role")
                // The elvis fallback covers only a missing arguments bundle or a missing "role"
                // key. UserRole.valueOf needs the exact, case-sensitive name of an enum constant,
                // so a present string that names no constant throws IllegalArgumentException
                // during composition instead of falling back.
                val role = roleString?.let { UserRole.valueOf(it) } ?: UserRole.student

                // The role given to FirstLoginStartView comes from the route, not from the
                // constructor, so the same instance can show different roles for different
                // back-stack entries.
                FirstLoginStartView(
                    navigate = navHost,
                    role = role
                )
            }

            14 -> FirstLoginCreatorView(
                navigate = navHost
            )

            15 -> FirstLoginCreatorStepSuccessView(
                navigate = navHost
            )


            // Indices 16 to 19 and 21 to 28 pass the navigation object positionally, while most of
            // 0 to 15 use the named navigate parameter. Either way, each view gets the same object
            // given to the constructor.
            16 -> MapOnboardingStepOneView(navHost)
            17 -> MapOnboardingStepTwoView(navHost)
            18 -> MapOnboardingStepThreeView(navHost)
            19 -> MapAccessToMapView(navHost)

            20 -> screen(navHost)

            21 -> MapParticipantsGroupsView(navHost)
            22 -> MapGuideView(navHost)
            23 -> MapGuideEventView(navHost)
            24 -> showCommunityGuide(navHost)

            25 -> ProfileEditingSocialDefinitionView(
                navHost
            )
            26 -> ProfileEditingInterestView(
                navHost
            )
            27 -> ReportingProfileView(
                navHost
            )

            28 -> ProfilePrivateView(
                navHost
            )

            else -> ProfileEditView(
                navHost
            )
        }
    }
}
