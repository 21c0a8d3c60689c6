/*
 * Navigates to the home news-details route carrying the given id, so id 7 becomes
 * homeNewsDetailsView/7.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewNewsDetailsNavigation(
    private val navigator: NavController,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        navigator.navigate("homeNewsDetailsView/$id")
    }
}
