/*
 * Adapts navigation to a given route string into a one-argument callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.navigation.NavController

private class MapViewNavigateTo(private val navigator: NavController) :
    (String) -> Unit {
    override fun invoke(route: String) = navigator.navigate(route)
}
