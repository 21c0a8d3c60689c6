package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.navigation.NavController

/**
 * Holds only the navigator, and every call repeats the same navigation to "homeStatuteView".
 */
internal class ConsentView15 : () -> Unit {
    val navigator: NavController

    override fun invoke() {
        // Navigates to the statute screen, leaving the remaining arguments at their defaults
        this.navigator.navigate("homeStatuteView")
        return Unit
    }

    constructor(navigator: NavController) : super() {
        this.navigator = navigator
    }
}
