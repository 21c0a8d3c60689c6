/*
 * Maps each destination of the map feature to the composable that draws it, with no logic beyond
 * forwarding arguments. All but the two guide item screens receive the NavHostController so they
 * can navigate on. The MutableState<Boolean> flags pass through untouched, so a write made through
 * one of those objects is seen by every screen holding the same object. The two guide item screens
 * instead read their "guideItem" string from the back-stack entry being composed, using
 * currentEntry() and SavedState.getString from RouteScreens.kt in the same package.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.components.main.content.map.MapView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassView
import org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityView
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterView
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesView
import org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventView
import org.zenmetix.mobile.ui.components.main.content.map.guide.MapGuideView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.MapGuideCommunityItemView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.MapGuideCommunityView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.MapGuideEventItemView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.MapGuideEventView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapToAccessToMapView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepOneView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepThreeView
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps.MapOnboardingStepTwoView

// The screens the map route table (mapRouteNavigator) shows. Its three shared states are the
// toolbar's filter icon, clear-filter and cancel-filter clicks; the lists read their geometry and
// ids from their own entry's saved state.

@Composable
fun MapRootScreen(navController: NavHostController, mapState: MutableState<Boolean>) = MapView(navController, mapState)

@Composable
fun MapGuideListScreen(navController: NavHostController) = MapGuideView(navController)

@Composable
fun EventGuideScreen(navController: NavHostController) = MapGuideEventView(navController)

/**
 * This must be composed inside a NavHost destination, since currentEntry() casts the composition's
 * view model store owner to a back-stack entry. A missing "guideItem" argument, or an entry with
 * no arguments at all, yields null, and the item view receives that null as is.
 */
@Composable
fun EventGuideItem() = MapGuideEventItemView(currentEntry().arguments?.getString("guideItem"))

@Composable
fun CommunityGuideScreen(navController: NavHostController) = MapGuideCommunityView(navController)

/**
 * This reads the same "guideItem" key as EventGuideItem, so both guide item routes must name their
 * argument alike for the views to get a value.
 */
@Composable
fun CommunityGuideItem() = MapGuideCommunityItemView(currentEntry().arguments?.getString("guideItem"))

/**
 * The map flag is forwarded as the same MutableState object, not a copy of its value, so the list
 * view and any other holder of it stay in step.
 */
@Composable
fun EventsListScreen(
    navController: NavHostController,
    geometryForSearch: String?,
    itemIdForSearch: String?,
    mapState: MutableState<Boolean>
) = MapListEventView(navController, mapState)

/**
 * Each filter screen takes clearFilter and then cancelFilter in that order. Swapping the two at a
 * call site would still compile, because both are MutableState<Boolean>, and would quietly invert
 * their meaning.
 */
@Composable
fun EventsFilterScreen(navController: NavHostController, clearFilter: MutableState<Boolean>, cancelFilter: MutableState<Boolean>) =
    MapEventsFilterView(navController, clearFilter, cancelFilter)

@Composable
fun EventsFilterCategoriesScreen(navController: NavHostController, clearFilter: MutableState<Boolean>, cancelFilter: MutableState<Boolean>) =
    MapEventsFilterCategoriesView(navController, clearFilter, cancelFilter)

/**
 * The community filters take the same pair of flag types as the event filters. Which objects each
 * screen receives is decided where the routes are built.
 */
@Composable
fun CommunityFilterScreen(navController: NavHostController, clearFilter: MutableState<Boolean>, cancelFilter: MutableState<Boolean>) =
    MapCommunityFilterView(navController, clearFilter, cancelFilter)

@Composable
fun CommunityListScreen(
    navController: NavHostController,
    geometryForSearch: String?,
    itemIdForSearch: String?,
    mapState: MutableState<Boolean>
) = MapListCommunityView(navController, mapState)

@Composable
fun CommunityFilterCategoriesScreen(navController: NavHostController, clearFilter: MutableState<Boolean>, cancelFilter: MutableState<Boolean>) =
    MapCommunityFilterCategoriesView(navController, clearFilter, cancelFilter)

@Composable
fun CommunityClassScreen(navController: NavHostController, clearFilter: MutableState<Boolean>, cancelFilter: MutableState<Boolean>) =
    MapCommunityFilterClassView(navController, clearFilter, cancelFilter)

/**
 * The three tutorial steps each get only the controller, so moving from one step to the next is
 * left to the views.
 */
@Composable
fun MapTutorialStepOneScreen(navController: NavHostController) = MapOnboardingStepOneView(navController)

@Composable
fun MapTutorialStepTwoScreen(navController: NavHostController) = MapOnboardingStepTwoView(navController)

@Composable
fun MapTutorialStepThreeScreen(navController: NavHostController) = MapOnboardingStepThreeView(navController)

/**
 * The adult access screen and the child visibility consent screen differ only in the view they
 * draw, and neither takes a shared flag.
 */
@Composable
fun MapAccessForAdultScreen(navController: NavHostController) = MapToAccessToMapView(navController)

@Composable
fun MapAccessForChildScreen(navController: NavHostController) = MapConsentToTheVisibilityOfChildrenOnTheMapView(navController)

/**
 * The participant groups picker sits with the community filter views but gets only the controller,
 * not the clearFilter and cancelFilter pair.
 */
@Composable
fun MapParticipantsGroupsScreen(navController: NavHostController) = MapParticipantsGroupsView(navController)
