/*
 * Draws one interest as a bordered chip showing its name. The chip's border colour comes from the
 * model's own selected flag. The selected parameter only decides whether a tap reports the model's
 * id through onClick.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.common.items

import app.profile.Interest
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun InterestItemView(
    model: Interest,
    selected: Boolean,
    onClick: (Long) -> Unit = {},
) {

    Box(
        modifier = Modifier
            .padding(4.dp)
            .background(color01)
            .border(width = 1.dp, color = if (model.selected) color23 else color05, shape = shapeMedium)
            .clickable(enabled = selected, onClick = {
                onClick(model.id)
            })
    ) {

        Text(
            text = model.name,
            modifier = Modifier.padding(8.dp),
            style = caption2Style.copy(color = color34, textAlign = TextAlign.Center),
        )
    }
}

@Preview
@Composable
fun InterestItemPreview() {
    // Previews an unselected chip that cannot be clicked, with the id 1.
    InterestItemView(model = Interest(1, "Koszykówka", false), false, {})
}
