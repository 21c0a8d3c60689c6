/*
 * Shows the social links editing card: a heading, an explanatory caption and one
 * EditingSocialItemView for each entry in the view model's state. State comes from a Hilt-provided
 * ProfileEditingSocialListViewModel and is collected as Compose state, so the list redraws
 * whenever the flow emits. Adding an entry navigates to the definition screen for that entry's id,
 * while removing one builds a UserProfileUpdateModel and passes it to the view model's
 * sendUserBody.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.items.EditingSocialItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color32
import org.zenmetix.mobile.ui.theme.shapeLarge
import app.profile.UserProfileUpdateModel

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileEditSocialView(
    navController: NavHostController
) {
    // hiltViewModel scopes the instance to the current navigation back stack entry, so it survives
    // recomposition and configuration changes.
    val viewModel: ProfileEditingSocialListViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()

    // Called directly in the composable body, so it runs on the first composition and again on
    // every recomposition, including each one triggered by a new uiState value.
    viewModel.updateError()

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .clip(shapeLarge)
            .background(color01)
    ) {
        Column {
            Text(
                text = stringResource(R.string.socialList), style = heading2Style.copy(color = color21),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )

            Text(
                text = stringResource(R.string.editSocialText),
                style = caption1Style.copy(color = color32),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            FlowColumn(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                uiState.socialItems.forEach { model ->
                    EditingSocialItemView(
                        model = model,
                        onClickAdd = { navController.navigate("editingSocialDefinitionView/$it") },
                        onClickRemove = {
                            // Clears the profile field that belongs to the given social entry
                            val deleteSocialItem = when (it) {
                                // Each id places an empty string at a different argument position
                                // and leaves the earlier positions null: id 0 fills the seventh, 1
                                // the fifth, 2 the eighth, 3 the fourth and 4 the third, while any
                                // other id yields null and sends nothing.
                                0L -> UserProfileUpdateModel(null, null, null, null, null, null, "")
                                1L -> UserProfileUpdateModel(null, null, null, null, "")
                                2L -> UserProfileUpdateModel(null, null, null, null, null, null, null, "")
                                3L -> UserProfileUpdateModel(null, null, null, "")
                                4L -> UserProfileUpdateModel(null, null, "")
                                else -> null
                            }
                            deleteSocialItem?.let { deleteItem ->
                                viewModel.sendUserBody(deleteItem)
                            }
                        }
                    )
                }
            }
        }
    }
}
