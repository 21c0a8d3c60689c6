/*
 * Draws one selectable interest chip whose fill, border and text colours depend on
 * `item.selected`. A click reports only the item's id. The view keeps no state of its own, so the
 * caller must supply a new item to show a changed selection.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun EditingInterestItemView(
  item: EditingInterestItemModel,
  onItemClick: (id: Long) -> Unit,
) {
  // The padding comes before the background, so the 4dp gap around the chip sits outside the drawn
  // shape and outside the clickable area.
  Box(modifier = Modifier
    .padding(4.dp)
    .background(if (item.selected) color23 else color01, shapeLarge)
    .border(1.dp, if (item.selected) color23 else color05, shapeLarge)
    .clickable {
      // Toggling the selection is left to the caller, which receives only the interest id.
      onItemClick(item.id)
    }) {
    Text(
      text = item.name,
      modifier = Modifier.padding(8.dp),
      style = caption2Style.copy(
        color = if (item.selected) color01 else color34,
        textAlign = TextAlign.Center
      ),
    )
  }
}

@Preview(name = "Full Preview")
@Composable
fun EditingInterestItemPreview() {
  // Renders an unselected chip with a no-op click handler for the design preview.
  EditingInterestItemView(EditingInterestItemModel(1L, "Uroda", false)) {}
}
