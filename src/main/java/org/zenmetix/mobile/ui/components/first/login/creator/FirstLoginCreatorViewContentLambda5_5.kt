/*
 * Function object that, when invoked, navigates the captured NavController to the route named
 * homeStatuteView.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.navigation.NavController

internal class FirstLoginCreatorViewContentLambda5_5(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("homeStatuteView")
    }
}
