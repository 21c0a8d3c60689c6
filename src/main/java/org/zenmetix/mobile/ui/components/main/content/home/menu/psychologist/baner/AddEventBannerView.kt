/*
 * Draws a rounded banner card with a cancel icon in one corner, a title row with an icon, an
 * explanatory caption and a full-width button. All texts come from string resources and all colors
 * come from the theme. The only input is the callback, which the button calls when tapped.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun AddEventBannerView(clickAddEvent: () -> Unit) {
    // Padding comes before background, so the 16dp margin stays outside the rounded fill.
    // fillMaxWidth comes after the padding, so the card spans the parent's width minus 32dp.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .background(
                shape = RoundedCornerShape(16.dp), color = color01
            )
            .fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        // Aligned to the top-end corner, over the column's area. It has no click handler and an
        // empty content description, so tapping it does nothing.
        Image(
            modifier = Modifier.align(Alignment.TopEnd),
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = ""
        )
        // The inner 16dp padding keeps content off the rounded edges. Children stack top to
        // bottom, aligned to the left.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box takes the size of its larger child. The icon is drawn first, at the
            // bottom-start corner, and the title text is drawn over it from the top-start.
            Box {
                Image(
                    modifier = Modifier.align(Alignment.BottomStart),
                    painter = painterResource(R.drawable.ic_educational_milestone_red),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(id = R.string.label_psychologist_dysponowalność),
                    style = body1Style.copy(color = color21)
                )
            }
            // Leaves an 8dp gap between the title row and the caption.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.label_psychologist_dysponowalność_option),
                style = caption2Style.copy(color = color34)
            )
            // Leaves a 16dp gap before the button.
            Spacer(modifier = Modifier.height(16.dp))
            // Passes the caller's lambda directly as onClick. The button fills the width, is at
            // least 48dp tall, and shows its label in color01 on a color23 background.
            Button(
                onClick = clickAddEvent,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = Color(0xffe0edff)
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.label_psychologist_dysponowalność_add),
                        textAlign = TextAlign.Center,
                        style = body1Style.copy(color = color01)
                    )
                }
            )
        }
    }
}

@PreviewLightDark
@Composable
fun AddEventBannerViewPreview() {
    // Passes an empty lambda, so tapping the button in the light and dark previews does nothing.
    AddEventBannerView {}
}
