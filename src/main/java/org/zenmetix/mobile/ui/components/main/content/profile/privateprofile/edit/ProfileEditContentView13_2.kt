/*
 * Navigates to the route editingAboutMeView, which must be registered in the current navigation
 * graph.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.navigation.NavController

class ProfileEditContentView13_2(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("editingAboutMeView")
    }
}
