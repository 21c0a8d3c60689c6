/*
 * Draws the content of the sheet that explains map visibility: a picture, a centred title and
 * description, and one button whose tap goes to the caller. It keeps no state. In this package
 * MapViewBottomSheet opens it from the link on the access card, and on the button tap it hides the
 * sheet and clears isShowBottomSheet without recording any answer.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Label for the only button. Unlike the question sheet's label, it sets neither width nor text
 * alignment, so its position comes from the Button's own content row.
 */
private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ivUnderstood), modifier = Modifier.padding(8.dp), style = body1Style.copy(color = color01)) }

/**
 * Explains what being visible on the map means. [onClick] is its "I understand" button; closing the
 * sheet is left to the caller.
 */
@Composable
fun VisibilityOnTheMapMoreInfoBottomSheet(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Has no width modifier, so the picture keeps its own size and is centred by the column's
        // horizontalAlignment.
        Image(
            painter = painterResource(id = R.drawable.visible),
            contentDescription = "",
            modifier = Modifier.padding(top = 24.dp)
        )
        Text(
            text = stringResource(id = R.string.visibility_on_the_map_more_info_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(id = R.string.visibility_on_the_map_more_info_description),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // The bottom padding is 32 dp here because nothing follows the button. The question sheet
        // uses 16 dp and lets its cancel link carry the last spacing. The label is passed as the
        // Button's RowScope content slot.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
            content = buttonLambda
        )
    }
}
