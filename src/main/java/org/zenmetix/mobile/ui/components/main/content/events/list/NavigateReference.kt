/*
 * Adapts a navigation controller into a one-argument function that navigates to the given route
 * string.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.navigation.NavController as AppNavigator

internal class NavigateReference(
    private val navigator: AppNavigator
) : Function1<String, Unit> {
    override fun invoke(nextScreenName: String) = navigator.navigate(route = nextScreenName)
}
