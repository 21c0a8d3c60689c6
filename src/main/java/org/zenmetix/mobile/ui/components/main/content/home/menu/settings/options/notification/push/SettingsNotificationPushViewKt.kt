/*
 * Shows the push-notification settings screen and keeps its switch in step with whether the system
 * allows notifications for this app. SettingsNotificationPushView collects the view model's state
 * and, on each resume, asks NotificationManager whether notifications are enabled, then writes the
 * answer into the view model's mutable state, which recomposes the screen. Tapping the switch
 * never changes state directly; it opens the system's notification settings for this app, and the
 * new value is read back from the system when the screen resumes. While isLoading is true, a
 * full-screen loading indicator replaces the content.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen as CircularLoadingIndicator
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.switchColors
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Stateless content that draws only from state and reports taps through onToggle, so the preview
 * can render it without a view model.
 */
@Composable
fun SettingsNotificationPushContentView(
    state: SettingsNotificationPushUiState,
    onToggle: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is tinted with color09, the same color as the column background, and drawn
        // over a color01 strip.
        Image(
            painter = painterResource(id = R.drawable.ic_card_top_header),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(color = Color.White, shape = shapeMedium)
        ) {
            Text(
                text = stringResource(R.string.settings_notification_push_header),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = body1Style.copy(color = color21)
            )
            Text(
                text = stringResource(R.string.settings_notification_push_content),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // weight(1f) gives the text column the remaining row width, so the Switch keeps
                // its natural size at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.settings_push_notification),
                        style = body2Style.copy(color = color21)
                    )
                    Text(
                        text = stringResource(R.string.settings_push_notification_subtext),
                        modifier = Modifier.padding(end = 8.dp),
                        style = caption2Style.copy(color = color07)
                    )
                }
                // The new checked value is ignored and only onToggle runs, so the switch keeps
                // showing state.notificationPushConsent until the state is refreshed from the
                // system.
                Switch(
                    checked = state.notificationPushConsent,
                    onCheckedChange = { onToggle() },
                    colors = switchColors()
                )
            }
        }
    }
}

@Composable
fun SettingsNotificationPushView(viewModel: SettingsNotificationPushViewModel = hiltViewModel()) {

    // Reading .value during composition means each new state emission recomposes this function.
    val state = viewModel.uiState.collectAsState().value
    val localContext = LocalContext.current
    // This value is used only by the resume handler below.
    val manager = localContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The result callback is empty and nothing is read from the returned result; the refresh comes
    // from the ON_RESUME branch when the user comes back from system settings.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    // EXTRA_APP_PACKAGE points the system settings page at this app's own package rather than a
    // general notification list.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(
            Settings.EXTRA_APP_PACKAGE, localContext.packageName
        )
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only resume is handled, so the switch is re-synced both on first display and after
            // returning from the settings page; other events do nothing.
            Lifecycle.Event.ON_RESUME -> {
                // Sets the loading flag first; the second update clears it and stores the new
                // consent value in one copy, so the content never appears with the old consent and
                // a cleared flag.
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                // For example, if the user switched notifications off in system settings, this
                // returns false and the switch is shown off.
                val notificationsEnabled = manager.areNotificationsEnabled()
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        notificationPushConsent = notificationsEnabled
                    )
                }
            }
            else -> {}
        }
    }
    // The loading view and the content never appear together; exactly one of them is shown for
    // each state.
    if (state.isLoading)
        CircularLoadingIndicator()
    else
        SettingsNotificationPushContentView(state = state,
            onToggle = { launcher.launch(intent) })
}

@Preview
@Composable
fun SettingsNotificationPushViewPreview() {
    // Uses the default UI state, so the preview shows the switch with whatever consent value the
    // state class defaults to.
    SettingsNotificationPushContentView(state = SettingsNotificationPushUiState())
}
