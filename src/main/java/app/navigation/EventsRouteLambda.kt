/*
 * Supplies composable route content as a four-argument function whose behaviour is fixed by the
 * index given at construction. For indices 0 through 9 it ignores the call arguments and renders
 * one event or map screen from the captured host and the two captured state holders. Any other
 * index reads the arguments as the destination registry, the current back stack entry and the
 * composer, and renders that entry only while it passes the check below. All per-call data comes
 * from the arguments and from the current values of the captured states.
 */
package app.navigation

import B.p
import F0.P_2
import h0.V0_2
import h0.Z_2
import h0.m_2
import kotlin.jvm.internal.Lambda
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventView
import org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterView
import org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesView
import org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileInEventsView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesView
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassView
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterView
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesView
import p0.b_2
import q0.g_2
import t3.B_2
import t3.k
import x9.d_2

/**
 * Route content for the event and map screens, chosen by [index].
 * The last branch renders the content of the current back stack entry.
 */
class EventsRouteLambda(
    val host: Any?,
    val visibleState: Z_2,
    val eventsState: V0_2,
    val index: Int,
) : Lambda<Unit>(4), Function4<Any, Any?, Any, Any, Unit> {
    /**
     * The casts are checked only at run time: indices 0 through 9 need host to be a B_2 and
     * eventsState to also be a Z_2, while the else branch needs host to be a g_2 and p1, p2, p3 to
     * be p, k? and m_2; any mismatch throws ClassCastException during the call.
     */
    override fun invoke(p1: Any, p2: Any?, p3: Any, p4: Any) {
        when (index) {
            0 -> UpdateProfileInEventsView(
                navigator = host as B_2,
                shouldRetrySubscribeEvent = visibleState,
                eventModel = eventsState as Z_2,
                modifier = null
            )
            1 -> AddOrEditEventView(
                navigator = host as B_2,
                isCancelled = visibleState,
                event = eventsState as Z_2,
                modifier = null
            )
            // The filter view takes visibleState as its filter data and eventsState as its
            // categories data; index 3 swaps these roles, so constructor argument order decides
            // which state each screen treats as which.
            2 -> EventsFilterView(
                navigator = host as B_2,
                eventFilterData = visibleState,
                eventCategoriesData = eventsState as Z_2
            )
            3 -> EventFilterCategoriesView(
                navigator = host as B_2,
                eventCategoriesData = visibleState,
                eventFilterData = eventsState as Z_2
            )
            // Renders the same view with the same arguments as index 1, so both indices produce
            // identical content.
            4 -> AddOrEditEventView(
                navigator = host as B_2,
                isCancelled = visibleState,
                event = eventsState as Z_2,
                modifier = null
            )
            // The map event pair at 5 and 6 follows the same swap as 2 and 3.
            5 -> MapEventsFilterView(
                navigator = host as B_2,
                mapEventFilterData = visibleState,
                mapEventCategoriesData = eventsState as Z_2
            )
            6 -> MapEventsFilterCategoriesView(
                navigator = host as B_2,
                mapEventCategoriesData = visibleState,
                mapEventFilterData = eventsState as Z_2
            )
            // The community screens at 7 through 9 pass visibleState as each view's own data and
            // eventsState as the community filter data, except that the filter view at 7 reverses
            // this.
            7 -> MapCommunityFilterView(
                navigator = host as B_2,
                mapCommunityFilterData = visibleState,
                mapCommunityCategoriesData = eventsState as Z_2
            )
            8 -> MapCommunityFilterCategoriesView(
                navigator = host as B_2,
                mapCommunityCategoriesData = visibleState,
                mapCommunityFilterData = eventsState as Z_2
            )
            9 -> MapCommunityFilterClassView(
                navigator = host as B_2,
                mapCommunityClassData = visibleState,
                mapCommunityFilterData = eventsState as Z_2
            )
            else -> {
                val registerDestinations = p1 as p
                var currentDestination = p2 as k?
                val composer = p3 as m_2
                // The captured flag decides whether p2 is used directly: true renders p2
                // unchanged, false first looks it up in the list held by eventsState.
                val startDestination = visibleState.value as Boolean
                if (!startDestination) {
                    // Take the last matching entry of the list, or none
                    val graphDestination = eventsState.value as List<k>
                    // For a list [x, y, z] where only z equals p2, the result is z, the list's
                    // element; if no element equals p2 or the list is empty, the result is null
                    // and nothing is drawn.
                    currentDestination = graphDestination.lastOrNull { currentDestination == it }
                }
                // A null entry means nothing to show, so the call is skipped and this invocation
                // emits no content.
                if (currentDestination != null) {
                    // The entry is passed both directly and inside the P_2 built with
                    // registerDestinations, so the content wrapped by b_2.b receives the same
                    // entry as the outer call; the numeric arguments are passed through unchanged.
                    d_2.d(
                        currentDestination,
                        host as g_2,
                        b_2.b(-1263531443, P_2(currentDestination, 22, registerDestinations), composer),
                        composer,
                        384
                    )
                }
            }
        }
    }
}
