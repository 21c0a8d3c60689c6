/*
 * Fills a button's row for the third onboarding step with the back-to-app label, then the same QR
 * code icon used by the other step buttons.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

@Composable
fun RowScope.MapOnboardingStepThreeButtonContent() {
    // copy keeps every other setting of body1Style and only sets the colour to color01.
    Text(
        text = stringResource(R.string.back_to_app),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
    // The 8 dp start padding adds to the label's 8 dp end padding, so 16 dp separate the text and
    // the icon.
    Image(
        painterResource(id = R.drawable.ic_qr_code),
        "",
        Modifier.padding(start = 8.dp)
    )
}
