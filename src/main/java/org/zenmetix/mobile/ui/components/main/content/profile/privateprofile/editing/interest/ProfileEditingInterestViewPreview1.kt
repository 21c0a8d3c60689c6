/*
 * Renders the interest editing screen in the design preview with a fresh navigation controller.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview
@Composable
fun ProfileEditingInterestViewPreview() {
    ProfileEditingInterestView(navController = rememberNavController())
}
