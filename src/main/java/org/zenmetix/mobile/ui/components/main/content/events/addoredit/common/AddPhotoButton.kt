/*
 * Draws a compact text button with a fixed 26 dp height, rounded 4 dp corners and a color21
 * container, showing the given text in the label style recolored to color01. Each click is
 * forwarded unchanged to the caller's onClick lambda.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun AddPhotoButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    // With a fixed 26 dp height and 4 dp vertical content padding, about 18 dp is left for the
    // text line.
    TextButton(
        onClick = { onClick() },
        contentPadding =
            PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        modifier = modifier.height(26.dp),
        shape = RoundedCornerShape(4.dp),
        colors =
            ButtonDefaults.textButtonColors(
                containerColor = color21,
                disabledContainerColor = Color(0xFFE0EDFF),
            ),
    ) {
        // The color is overridden on a copy of label1Style, so the shared style object keeps its
        // own color.
        Text(
            text = text,
            style = label1Style.copy(color = color01)
        )
    }
}
