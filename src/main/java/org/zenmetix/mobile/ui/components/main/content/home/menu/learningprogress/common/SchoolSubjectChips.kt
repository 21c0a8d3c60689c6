/*
 * Draws the given text as a small pill-shaped label with a fixed height, a filled rounded
 * background and themed text colour.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20

@Composable
fun SchoolSubjectChips(name: String) {
    // The 32dp corner radius is more than half of the 22dp height, so both ends come out as full
    // semicircles. The background is applied before the padding, so the 8dp side insets fall
    // inside the coloured pill. Center arrangement keeps the single text line vertically centred
    // within the fixed height.
    Column(
        modifier = Modifier
            .height(22.dp)
            .background(color = color16, shape = RoundedCornerShape(32.dp))
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = name, style = label1Style.copy(color = color20)
        )
    }
}

@Preview
@Composable
private fun SchoolSubjectChipsPrev() {
    // Renders one chip with a sample string for the IDE preview only.
    SchoolSubjectChips("podstawa")
}
