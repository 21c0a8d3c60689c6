package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.navigation.NavController as B_2

internal class ConsentView10 : () -> Unit {
    val navigator: B_2

    /**
     * Takes no arguments and only navigates up.
     */
    override fun invoke() {
        this.navigator.navigateUp()
        return Unit
    }

    constructor(navigator: B_2) : super() {
        this.navigator = navigator
    }
}
