/*
 * Records the show-more-news click in analytics, then navigates to the home news list route with
 * default navigation options.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import analytics.Analytics
import androidx.navigation.NavController

internal class HomeViewNewsListNavigation(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("click_show_more_news")
        navigator.navigate("homeNewsListView")
    }
}
