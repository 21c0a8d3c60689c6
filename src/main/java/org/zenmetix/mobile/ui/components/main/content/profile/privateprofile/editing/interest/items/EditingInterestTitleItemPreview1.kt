/*
 * Renders the interest title row in the Compose preview with a fixed title, a null second argument
 * and item id 1.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import interest.EditingInterestTitleItemModel

@Preview
@Composable
private fun EditingInterestTitleItemPreview() {
    EditingInterestTitleItemView(model = EditingInterestTitleItemModel(title = "Zainteresowania", null, itemId = 1L))
}
