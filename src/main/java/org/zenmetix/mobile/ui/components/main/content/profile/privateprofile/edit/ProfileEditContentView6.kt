/*
 * Pops the current destination off the NavController back stack, returning to the previous screen.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.navigation.NavController

class ProfileEditContentView6(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
