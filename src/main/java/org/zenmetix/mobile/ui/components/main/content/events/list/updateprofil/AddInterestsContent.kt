/*
 * Draws a rounded card with a caption and a wrapping row in which headings and selectable
 * interests share one list. An interest is shown as selected when its id is in chooseItem. A click
 * only passes the id up through onClickInterestItem, so the caller must update chooseItem for the
 * view to change.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.components.main.content.events.mockEvents as interestItems
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddInterestsContent(
    interestItems: List<EditingInterestModel>,
    chooseItem: List<Long>,
    onClickInterestItem: (Long) -> Unit,
) {
    // Padding comes before the clip, so the 16dp margin stays outside the rounded shape. The clip
    // comes before the background, so the rectangle fill is cut to shapeLarge's corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(shapeLarge)
            .background(color01, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.add_profile_interests_about_me),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = caption1Style.copy(color = color34)
        )
        FlowRow(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            for (item in interestItems) {
                if (item is EditingInterestTitleItemModel) {
                    EditingInterestTitleItemView(item)
                } else {
                    // Every entry that is not a title must be an EditingInterestItemModel, or this
                    // cast throws. After it, item is smart-cast for the id and copy calls below.
                    item as EditingInterestItemModel
                    EditingInterestItemView(
                        item = if (chooseItem.contains(item.id)) {
                            item.copy(selected = true)
                        } else {
                            item
                        },
                        onItemClick = { onClickInterestItem(it) },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun AddInterestsContentPrev() {
    // Here interestItems names the imported mock list, while inside AddInterestsContent the
    // parameter of the same name shadows it.
    AddInterestsContent(
        interestItems = interestItems,
        onClickInterestItem = { _ -> Unit },
        chooseItem = listOf(4L),
    )
}
