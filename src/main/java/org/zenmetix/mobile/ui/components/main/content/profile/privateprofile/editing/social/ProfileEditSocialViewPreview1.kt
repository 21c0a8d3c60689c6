/*
 * Previews the social editing card with a fresh NavController, while the view still obtains its
 * view model through Hilt.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview
@Composable
private fun ProfileEditSocialViewPreview() {
    ProfileEditSocialView(navController = rememberNavController())
}
