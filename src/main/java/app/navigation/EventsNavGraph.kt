/*
 * Builds the events part of the navigation graph, where each composable call binds a route pattern
 * and its argument definitions to a screen. Argument setups and deep-link patterns come from
 * NavArgumentConfigurator, and the two private helpers cast them to the builder lambdas the
 * navigation library takes. The toolbar flags are MutableState objects owned by the caller. They
 * are handed unchanged to the screens whose toolbar they serve, and clickShare carries a string
 * instead of a flag.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import org.zenmetix.mobile.ui.common.tutorial.TutorialAddEvent
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.funding.EventFundingConditionsView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.guide.AddEventGuideView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsView
import org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsView
import org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterView
import org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesView
import org.zenmetix.mobile.ui.components.main.content.events.list.EventsView
import org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileInEventsView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventView
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventView
import org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationView

/**
 * Turns a NavArgumentConfigurator entry into a named argument by casting it to the builder lambda
 * that navArgument takes.
 */
@Suppress("UNCHECKED_CAST")
private fun arg(name: String, config: NavArgumentConfigurator) =
    navArgument(name, config as NavArgumentBuilder.() -> Unit)

/**
 * Applies the same cast to deep-link patterns, which only the details route uses.
 */
@Suppress("UNCHECKED_CAST")
private fun link(config: NavArgumentConfigurator) = navDeepLink(config as NavDeepLinkDslBuilder.() -> Unit)

/**
 * Registers the events destinations: the list and its filters, creating, editing and cancelling an
 * event, its details (also opened from shared links) and the periodic sign-up and sign-off. Each
 * route's arguments come from the shared NavArgumentConfigurator entries; the toolbar's states reach
 * the screens whose toolbar actions they are.
 */
fun NavGraphBuilder.eventsDestinations(
    navController: NavHostController,
    clickIconFilter: MutableState<Boolean>,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>,
    clickCancelEditing: MutableState<Boolean>,
    clickGuideIcon: MutableState<Boolean>,
    onBackClick: MutableState<Boolean>,
    onClickSkip: MutableState<Boolean>,
    clickShare: MutableState<String?>
) {
    // The optional isMyEvent query argument gets its default from FALSE_BOOL_ARGUMENT_F. The list
    // screen receives null as its third argument.
    composable("eventsView?isMyEvent={isMyEvent}", listOf(arg("isMyEvent", NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_F))) {
        EventsView(navController, clickIconFilter, null)
    }
    // Both filter screens share the clear and cancel toolbar states.
    composable("eventsFilterView") { EventsFilterView(navController, clickClearFilter, clickCancelFilter) }
    composable("eventsFilterCategoriesView") { EventFilterCategoriesView(navController, clickClearFilter, clickCancelFilter) }
    // Only navController is passed in. The eventId path argument is declared here so the route's
    // back stack entry carries it.
    composable(
        "eventsReasonForCancellationView/{eventId}",
        listOf(arg("eventId", NavArgumentConfigurator.LONG_ARGUMENT_C))
    ) { EventsReasonForCancellationView(navController) }
    // Adding and editing open the same AddOrEditEventView with the same toolbar states. The two
    // routes differ only in their prefix and in the configurator entry for eventId:
    // LONG_ARGUMENT_D here and LONG_ARGUMENT for editing.
    composable("eventsAddView/{eventId}", listOf(arg("eventId", NavArgumentConfigurator.LONG_ARGUMENT_D))) {
        AddOrEditEventView(navController, clickCancelEditing, clickGuideIcon)
    }
    // completeProfileType is a string path argument, and the back and skip states belong to this
    // screen's toolbar.
    composable(
        "eventsUpdateProfileView/{completeProfileType}",
        listOf(arg("completeProfileType", NavArgumentConfigurator.STRING_ARGUMENT_B))
    ) { UpdateProfileInEventsView(navController, onBackClick, onClickSkip) }
    // Routes without arguments need only the screen and the nav controller.
    composable("eventsGuideView") { AddEventGuideView(navController) }
    composable("eventsFundingConditions") { EventFundingConditionsView(navController) }
    composable("eventsAddTutorialView") { TutorialAddEvent(navController) }
    composable("eventsEditView/{eventId}", listOf(arg("eventId", NavArgumentConfigurator.LONG_ARGUMENT))) {
        AddOrEditEventView(navController, clickCancelEditing, clickGuideIcon)
    }
    // Unlike the other routes, the details route takes eventId as a string, and its four query
    // arguments fall back to their configurator defaults when absent. It is the only route with
    // deep links. Four patterns are registered, so a link matching any of the listed environments
    // opens this screen.
    composable(
        "eventDetailsView/{eventId}?onlyView={onlyView}&showComments={showComments}&showAcceptanceEventButtons={showAcceptanceEventButtons}&filterSource={filterSource}",
        listOf(
            arg("eventId", NavArgumentConfigurator.STRING_ARGUMENT),
            arg("onlyView", NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_A),
            arg("showComments", NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_B),
            arg("showAcceptanceEventButtons", NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_C),
            arg("filterSource", NavArgumentConfigurator.ALL_STRING_ARGUMENT_A)
        ),
        listOf(
            link(NavArgumentConfigurator.PROD_DEEP_LINK),
            link(NavArgumentConfigurator.APP_DEEP_LINK),
            link(NavArgumentConfigurator.BETA_DEEP_LINK),
            link(NavArgumentConfigurator.STG_BETA_DEEP_LINK)
        )
    ) { EventDetailsView(navController, clickShare) }
    // This is a second route to the same details screen. Here eventId is a long and
    // showAcceptanceEventButtons is a required path segment, while onlyView defaults from
    // TRUE_BOOL_ARGUMENT.
    composable(
        "eventDetailsOnlyView/{eventId}/{showAcceptanceEventButtons}?onlyView={onlyView}&showComments={showComments}",
        listOf(
            arg("eventId", NavArgumentConfigurator.LONG_ARGUMENT_B),
            arg("onlyView", NavArgumentConfigurator.TRUE_BOOL_ARGUMENT),
            arg("showComments", NavArgumentConfigurator.FALSE_BOOL_ARGUMENT_E),
            arg("showAcceptanceEventButtons", NavArgumentConfigurator.BOOL_ARGUMENT),
            arg("filterSource", NavArgumentConfigurator.ALL_STRING_ARGUMENT_B)
        )
    ) { EventDetailsView(navController, clickShare) }
    composable("eventsCategoriesView") { EventCategoriesView(navController) }
    // isStartDate is a required path segment typed by BOOL_ARGUMENT_B.
    composable("eventsDateView/{isStartDate}", listOf(arg("isStartDate", NavArgumentConfigurator.BOOL_ARGUMENT_B))) {
        EventDateView(navController)
    }
    // The remaining screens of the creation flow, along with periodic sign-up and sign-off, take
    // no route arguments.
    composable("eventsParticipantsView") { EventParticipantsView(navController) }
    composable("eventsParticipantsGroupsView") { EventParticipantsGroupsView(navController) }
    composable("eventsAddressView") { EventAddressView(navController) }
    composable("eventsSignUpForPeriodicEventView") { SignUpPeriodicEventView(navController) }
    composable("eventsSignOffForPeriodicEventView") { SignOffPeriodicEventView(navController) }
}
