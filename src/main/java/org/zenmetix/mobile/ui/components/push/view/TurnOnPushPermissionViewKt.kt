/*
 * Shows a full-screen prompt asking the user to turn on push notifications, with a headline, four
 * icon-and-text rows and two buttons. TurnOnPushPermissionView holds the behaviour,
 * TurnOnPushPermissionContent lays out the card, and Item and ButtonsContent fill it in. The first
 * button opens the system notification settings for this app. When the screen resumes, the view
 * asks the ViewModel whether permission is now granted and, if so, calls onGranted. The second
 * button calls onGranted directly without any check.
 */
package org.zenmetix.mobile.ui.components.push.view

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.navigation.NavGraphNavigateAction
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.push.view.pushPermissionBodyButtonContent as bodyText
import org.zenmetix.mobile.ui.components.push.view.turnOnPushPermissionButtonContent as buttonLabel
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Lays out two full-width buttons that just forward their clicks to the callbacks they are given.
 * The caller decides what each one does.
 */
@Composable
internal fun ButtonsContent(
    firstContent: () -> Unit,
    secondContent: () -> Unit
) {
    Button(
        onClick = firstContent,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = color23
        ),
        content = { buttonLabel() },
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Padding is applied before fillMaxWidth, so this button is 32dp narrower than the first one.
    // Unlike the first, it also has a fixed 48dp height.
    Button(
        onClick = secondContent,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = color01
        ),
        content = { bodyText() }
    )
}

/**
 * Draws one benefit row: a 24dp icon tinted with color19, a 16dp gap, then the text.
 */
@Composable
internal fun Item(
    text: String,
    iconRes: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(color19)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text all the width left after the icon and gap. Long strings wrap
        // onto more lines instead of pushing the row wider.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = color34,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = 24.sp
        )
    }
}

/**
 * Draws only the card and takes no ViewModel, so it can be previewed or reused with any pair of
 * click callbacks.
 */
@Composable
internal fun TurnOnPushPermissionContent(
    modifier: Modifier,
    firstContent: () -> Unit,
    secondContent: () -> Unit
) {
    // The background comes before the padding, so the large-shape background covers the padded
    // area. The inner content is inset 16dp at the sides, 32dp at the top and 16dp at the bottom.
    Column(
        modifier = modifier
            .background(color = color01, shape = shapeLarge)
            .padding(horizontal = 16.dp)
            .padding(
                top = 32.dp, bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy(16.dp) puts a 16dp gap between the image, title and items. The title's own top
        // padding adds to that gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier
                    .height(199.dp)
                    .padding(horizontal = 38.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.img_push_logo_blue),
                contentDescription = ""
            )

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.push_permission_title),
                color = color21,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                lineHeight = 26.sp
            )

            Item(
                text = stringResource(id = R.string.push_permission_item_1),
                iconRes = R.drawable.ic_alert
            )

            Item(
                text = stringResource(id = R.string.push_permission_item_2),
                iconRes = R.drawable.ic_dialog
            )

            Item(
                text = stringResource(id = R.string.push_permission_item_3),
                iconRes = R.drawable.ic_notification_yellow
            )

            Item(
                text = stringResource(id = R.string.push_permission_item_4),
                iconRes = R.drawable.ic_button
            )
        }

        // Placed outside the spaced inner column, so the buttons are not given the 16dp spacing.
        // The first button sets its own 24dp top padding instead.
        ButtonsContent(
            firstContent = firstContent,
            secondContent = secondContent
        )
    }
}

/**
 * Wires the card to real actions. onGranted is used both for the grant detected on resume and for
 * the second button.
 */
@Composable
internal fun TurnOnPushPermissionView(
    model: TurnOnPushPermissionViewModel = hiltViewModel(),
    onGranted: NavGraphNavigateAction
) {
    val context = LocalContext.current
    // The result callback is empty, so whatever the settings screen returns is ignored. The
    // permission is read only in the ON_RESUME handler below.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    // Re-check the permission when the screen comes back from the system settings
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // This runs on every resume, including the first one when the screen appears. If
                // permission was already granted, onGranted fires right away.
                if (model.isPushPermissionGranted.isGranted()) {
                    onGranted()
                }
            }

            else -> {}
        }
    }

    // Box children are drawn in order. The background image is drawn first, so the scrolling
    // column paints over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to the bottom-end corner of the full-screen box, independent of the column's
        // scroll position.
        Image(
            modifier = Modifier.align(Alignment.BottomEnd),
            painter = painterResource(id = R.drawable.img_push_background),
            contentDescription = ""
        )

        // verticalScroll lets the card scroll when it is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The modifier's 113dp bottom padding keeps space below the card inside the scrollable
            // area.
            TurnOnPushPermissionContent(
                firstContent = {
                    launcher.launch(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        // EXTRA_APP_PACKAGE makes ACTION_APP_NOTIFICATION_SETTINGS open this app's
                        // own notification page rather than a general settings list.
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    })
                },
                secondContent = { onGranted() },
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 113.dp)
            )
        }
    }
}

/**
 * Renders only the card with no-op callbacks, so no ViewModel or navigation is needed.
 */
@Preview
@Composable
private fun Preview() {
    TurnOnPushPermissionContent(
        firstContent = {},
        secondContent = {},
        modifier = Modifier
    )
}
