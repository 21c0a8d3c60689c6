/*
 * Sheet content telling users their profile is not active, offering a support button and a close
 * link. ProfileBlockedBottomSheet is a thin wrapper that maps the own-profile screen's callback
 * names onto the view. Neither function keeps state; each tap only forwards to a callback.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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

/**
 * Sheet content for a profile that is not active: others cannot see it. The button opens the
 * support chat ([onContactSupport]); "close" only calls [onClose], hiding is up to the caller.
 */
@Composable
fun ProfileBlockedBottomSheetView(
    onClose: () -> Unit,
    onContactSupport: () -> Unit,
) {
    // The background uses RectangleShape, so the column draws square corners; the texts and button
    // each bring their own 16 dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
    ) {
        // The title is centred over the full width, with 32 dp of space above it.
        Text(
            text = stringResource(id = R.string.profile_blocked_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        // The description sits 16 dp under the title in the muted color34, centred the same way.
        Text(
            text = stringResource(id = R.string.profile_blocked_description),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // The button calls onContactSupport directly, and its label is supplied by
        // buttonLabelLambda rather than written inline.
        Button(
            onClick = onContactSupport,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
            content = buttonLabelLambda
        )
        // The clickable sits between two paddings. The first padding (16 dp sides, 32 dp bottom)
        // is a margin outside the touch area. The inner 12 dp is inside it, so the tappable box
        // extends 12 dp beyond the text on every side.
        Text(
            text = stringResource(id = R.string.hf_sent_close),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 32.dp)
                .fillMaxWidth()
                .clickable { onClose() }
                .padding(12.dp),
            style = body1Style.copy(color = color23, textAlign = TextAlign.Center),
        )
    }
}

/** The own-profile screen's name for the same sheet. */
@Composable
fun ProfileBlockedBottomSheet(
    onDismiss: () -> Unit,
    onIntercomClick: () -> Unit,
) {
    // onDismiss becomes onClose and onIntercomClick becomes onContactSupport; the order of the
    // arguments is the only mapping between the two names.
    ProfileBlockedBottomSheetView(onClose = onDismiss, onContactSupport = onIntercomClick)
}
