/*
 * Holds a NavController and, when invoked, pops back to the previous destination, giving the
 * consent screen a back action that needs no arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.navigation.NavController

internal class ConsentView10 : () -> Unit {
    val navigator: NavController

    /**
     * Takes no arguments and only navigates up.
     */
    override fun invoke() {
        this.navigator.navigateUp()
        return Unit
    }

    constructor(navigator: NavController) : super() {
        this.navigator = navigator
    }
}
