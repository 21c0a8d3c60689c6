/*
 * Builds the settings screen: a column of menu rows for notification preferences, idea sharing,
 * information and logging out, with a logo image drawn over the top. SettingsView holds the
 * NavController and a saveable flag. Three rows navigate by route string, and the log-out row only
 * sets the flag, which makes it compose a modal bottom sheet. Confirming in that sheet logs out
 * the Intercom client, clears the session preferences and relaunches MainActivity, while
 * dismissing hides the sheet and then resets the flag through onDismiss. SettingsViewContent takes
 * only callbacks, so the previews can render it without a NavController or view model.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings

import analytics.Analytics.logEvent
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.MenuView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.LogOutBottomSheet
import org.zenmetix.mobile.ui.main.MainActivity
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * A 56dp-high row with a leading icon, a text and a trailing arrow. Because clickable comes after
 * padding in the modifier chain, the 16dp side margins do not react to taps.
 */
@Composable
fun ItemSettings(clickItem : () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .height(56.dp)
            .fillMaxWidth()
            .clickable { clickItem() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_child_care),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f, true) gives the text all the width left after the two images and the spacer,
        // which keeps the arrow pinned to the right edge.
        Text(
            text = "akjshdgjsahdfk;jashd;fgkjashd;fgjhasdk;fhad;fkgh",
            modifier = Modifier.weight(1f,  true),
            style = caption1Style.copy(color = color07)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_forward_ios_24),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentChildrenBottomSheet(
    model: SettingsViewModel,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The cast requires the composition's context to be an Activity and throws otherwise; the
    // activity is needed to finish it during log out.
    val activity = (LocalContext.current as Activity)
    // Skipping the partially expanded state means the sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope exists because sheetState.hide() suspends. onDismiss runs only after the hide
    // animation finishes, so the sheet is not removed from composition mid-animation.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = { scope.launch { sheetState.hide(); onDismiss() } },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null
    ) {
        // Keeps the sheet's buttons above the system navigation bar.
        Column(modifier = Modifier.navigationBarsPadding()) {
            // On log out, the order is: Intercom logout, then the preferences cleared with
            // apply(), which writes asynchronously. Next comes a MainActivity intent flagged
            // CLEAR_TOP plus NEW_TASK, then this activity is finished and the new one started.
            // onDismiss resets the flag but does not hide the sheet first.
            LogOutBottomSheet(
                onClickLogOut = {
                    // Clear the stored session and restart the app from MainActivity
                    Intercom.client().logout()
                    model.sessionRepository.preferences.edit().clear().apply()
                    val mainIntent = Intent(context, MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.finish()
                    activity.startActivity(mainIntent)
                    scope.launch { onDismiss() }
                },
                onClickDismiss = { scope.launch { sheetState.hide(); onDismiss() } }
            )
        }
    }
}

@Composable
fun SettingsView(
    navController: NavController,
    model: SettingsViewModel = hiltViewModel()
) {
    // rememberSaveable keeps the sheet open across recreation, such as a rotation, because the
    // flag is restored from saved state.
    var isBottomSheetVisible by rememberSaveable { mutableStateOf(false) }
    if (isBottomSheetVisible) {
        ConsentChildrenBottomSheet(
            model = model,
            onDismiss = { isBottomSheetVisible = false }
        )
    }
    // Callbacks are wired here so SettingsViewContent stays free of navigation. The idea row logs
    // the share_your_idea event before navigating.
    SettingsViewContent(
        onNotificationPreferences = { navController.navigate("homeSettingsNotificationPreferencesView") },
        onNewFeatures = { logEvent("share_your_idea"); navController.navigate("homeSettingsNewFeaturesView") },
        onInformation = { navController.navigate("homeSettingsInformationView") },
        onLogOut = { isBottomSheetVisible = true }
    )
}

@Composable
fun SettingsViewContent(
    onNotificationPreferences: () -> Unit,
    onNewFeatures: () -> Unit,
    onInformation: () -> Unit,
    onLogOut: () -> Unit
)
{
    // The Box lets the logo image be layered over the column. The image is declared after the
    // column, so it draws on top of it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // spacedBy(8dp) puts 8dp between every child. With the 24dp spacer, the first menu row
        // starts 24 + 8 = 32dp from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color09, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            MenuView(
                icon = R.drawable.ic_notification_bing,
                name = R.string.notification_preferences_description,
                isVisibilityDot = false,
                clickView = { onNotificationPreferences() }
            )

        MenuView(
            icon = R.drawable.ic_skan_lightbulb,
            name = R.string.share_your_idea,
            isVisibilityDot = false,
            clickView = { onNewFeatures()}
        )

        MenuView(
            icon = R.drawable.ic_information,
            name = R.string.information,
            isVisibilityDot = false,
            clickView = { onInformation() }
        )

        MenuView(
            icon = R.drawable.ic_logo,
            name = R.string.log_out,
            isVisibilityDot = false,
            clickView = { onLogOut() }
        )
        // The label is the localized app_version string followed by a literal version number,
        // centred across the full width.
        Text(
            text = stringResource(R.string.app_version) + " 2.8.0",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = label2Style.copy(color = color07, textAlign = TextAlign.Center)
        )
        }
        // FillWidth scales the logo to the screen width and lets its height follow the aspect
        // ratio. TopCenter pins it to the top of the Box, over the top of the column.
        Image(
            painter = painterResource(id = R.drawable.zenmetix_logo_new),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Renders the settings content with no-op callbacks, so no view model or NavController is needed.
 */
@Composable
@Preview(showBackground = true)
private fun Preview() {
    SettingsViewContent(
        onNotificationPreferences = {},
        onNewFeatures = {},
        onInformation = {},
        onLogOut = {}
    )
}

/**
 * Previews a single ItemSettings row on its own with a no-op click.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun SettingsBottomSheetPreview() {
    ItemSettings(clickItem = {})
}
