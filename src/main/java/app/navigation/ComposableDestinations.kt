/*
 * Maps a stored case index to one screen-rendering call, so one class can act as the content
 * function for many navigation destinations. Each instance keeps the index plus the navigator and
 * navController given at construction. When invoked with four arguments, it dispatches on the
 * index and passes those two objects and the composer to the chosen view. Only cases 5 and 9 read
 * anything from the backStackEntry argument, and scope and changed are never used.
 */
package app.navigation

import B.g_2
import B.p
import h0.Z_2
import h0.m_2
import kotlin.jvm.internal.Lambda
import t3.B_2
import t3.k
import org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsView
import org.zenmetix.mobile.ui.components.main.content.events.list.EventsView
import org.zenmetix.mobile.ui.components.main.content.home.homeView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterView
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailView
import org.zenmetix.mobile.ui.components.main.content.map.MapView
import org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityView
import org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventView
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicView

/**
 * [Composable] functions
 */
class ComposableDestinations private constructor(
    private val caseIndex: Int,
    private val navigator: B_2,
    private val navController: Z_2
) : Lambda<Unit>(4),
    Function4<p, k, m_2, Int, Unit> {
    /**
     * The two public constructors take navigator and navController in either order and forward to
     * the same private constructor, so both orders build identical instances.
     */
    constructor(navController: Z_2, navigator: B_2, caseIndex: Int) : this(
        caseIndex,
        navigator,
        navController
    )

    constructor(navigator: B_2, navController: Z_2, caseIndex: Int) : this(
        caseIndex,
        navigator,
        navController
    )

    /**
     * The class extends Lambda with arity 4 to match Function4, so an instance can be passed
     * wherever a four-argument content function is expected.
     */
    override fun invoke(
        scope: p,
        backStackEntry: k,
        composer: m_2,
        changed: Int
    ) {
        // Indexes 0 and 2 render the same view. Any index above 9 falls to the else branch.
        when (caseIndex) {
            0 -> EventDetailsView(navigator, navController, composer, 8)
            1 -> EventsView(navigator, navController, null, composer, 8)
            2 -> EventDetailsView(navigator, navController, composer, 8)
            3 -> homeView(navigator, navController, null, composer, 8)
            4 -> NewsDetailView(
                navigator, g_2(16, navigator), navController, null, composer, 8
            )
            // The flag is looked up under SHOW_NEWS_LIST through backStackEntry.b().b. A missing
            // value comes back as null and is turned into false, so the view always gets a
            // non-null Boolean.
            5 -> NotificationCenterView(
                navigator,
                backStackEntry.b().b<Boolean>("SHOW_NEWS_LIST") ?: false,
                navController,
                composer,
                8,
            )
            6 -> MapListEventView(navigator, navController, composer, 8)

            7 -> MapListCommunityView(
                navigator, navController, composer, 8
            )

            8 -> MapView(navigator, navController, null, composer, 8)
            9 -> {
                // Unlike case 5, a null result here is passed to the view unchanged.
                val showDialog = backStackEntry.b().b<Boolean>("showDialog")
                ProfilePublicView(
                    navController,
                    navigator,
                    showDialog,
                    null,
                    composer,
                    64,
                    8
                )
            }
            else -> {
                // Here backStackEntry is not consulted at all, and null is passed where case 9
                // passes the looked-up flag.
                ProfilePublicView(
                    navController,
                    navigator,
                    null,
                    null,
                    composer,
                    64,
                    12
                )
            }
        }
    }
}
