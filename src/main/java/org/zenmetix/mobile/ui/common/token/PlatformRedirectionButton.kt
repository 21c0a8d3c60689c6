/*
 * Shows a full-width accent button. On tap it asks PlatformTokenViewModel for a redirect token,
 * then logs an analytics event and opens a web page whose query carries that token. By default the
 * view model comes from Hilt, so it is scoped to the surrounding ViewModelStoreOwner. The callback
 * passed to generateToken runs later, from the view model's coroutine, once the token arrives.
 */
package org.zenmetix.mobile.ui.common.token

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.ButtonTextStyle
import org.zenmetix.mobile.ui.theme.AccentColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.DisabledContentColor
import org.zenmetix.mobile.ui.theme.OnAccentColor
import analytics.Analytics

@Composable
fun PlatformRedirectionButton(
    modifier: Modifier = Modifier,
    model: PlatformTokenViewModel = hiltViewModel(),
) {
    // Read during composition so that the click callback, which runs after composition, still has
    // a context for starting the activity.
    val ctx = LocalContext.current

    Button(
        onClick = {
            model.generateToken {
                // Logged only once a token arrives, not on the tap itself, so a request that
                // yields no token records no event.
                Analytics.logEvent("educational_progress_click_go_to_the_platform")
                val url = "https://platform.example/my-exams/?redirect_token=$it"
                // ACTION_VIEW hands the URL to any app that handles it. If no app does, the tap
                // does nothing.
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
                } catch (e: ActivityNotFoundException) {
                }
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 4.dp),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = AccentColor,
            disabledContentColor = DisabledContentColor
        )
    ) {
        // OnAccentColor replaces the shared text style's color so the label reads against the
        // AccentColor container.
        Text(
            text = stringResource(R.string.educational_tracker_go_to_platform_button),
            modifier = Modifier.padding(8.dp),
            style = ButtonTextStyle.copy(color = OnAccentColor)
        )
    }
}
