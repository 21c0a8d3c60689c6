package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import t3.B_2

internal class ConsentView10 : () -> Unit {
    val navigator: B_2

    /**
     * Takes no arguments and only calls navigator.u().
     */
    override fun invoke() {
        this.navigator.u()
        return Unit
    }

    constructor(navigator: B_2) : super() {
        this.navigator = navigator
    }
}
