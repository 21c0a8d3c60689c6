/*
 * Content for a sheet telling a parent that a child's map access can't be changed from this
 * screen. A full-width white column stacks an image, a title, a description and one button. The
 * view holds no state. The button only calls onClose, so whether the sheet actually hides depends
 * on what the caller does in that callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/** Tells the parent that this child's map access can't be changed here; [onClose] is its button. */
@Composable
fun MapAccessChangeOptionUnavailableBottomSheet(onClose: () -> Unit) {
    // The background uses RectangleShape, so this column draws no rounded corners of its own. The
    // children are centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header image fills the width 24 dp below the top edge, and its empty
        // contentDescription marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_background_map_consent),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )
        // The title is centred within the full width, 32 dp below the image, with 16 dp side
        // insets.
        Text(
            text = stringResource(id = R.string.map_access_change_option_unavailable_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        // The description sits 16 dp under the title in color34, with the same 16 dp side insets
        // and centring.
        Text(
            text = stringResource(id = R.string.map_access_change_option_unavailable_description),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // onClose is passed as-is, so a tap does nothing beyond that callback. The 32 dp bottom
        // padding keeps the button clear of the sheet's lower edge.
        Button(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
        ) {
            // The label is drawn in color01 on the color23 container, inside 8 dp of padding.
            Text(
                text = stringResource(id = R.string.ivUnderstood),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color = color01),
            )
        }
    }
}
