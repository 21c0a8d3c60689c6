/*
 * Shows a dialog with a psychologist's avatar loaded from a URL and a single button below it. The
 * outer column fills the dialog window with a translucent backdrop and centres an inner card,
 * which stacks the image over the button. The image request caches by the URL in both memory and
 * disk, so reopening the dialog for the same URL can be served from cache. The caller decides when
 * the dialog is shown by putting it in composition, and the button reports closing through
 * onClickClose.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun PsychologistProfileAvatarPreviewDialog(avatarUrl: String, onClickClose: () -> Unit) {
    // onDismissRequest does nothing, so back presses and outside taps do not remove the dialog on
    // their own; the caller must take it out of composition when onClickClose fires.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = true)) {
        // The backdrop is color21 at 20% alpha covering the whole window, with the card centred
        // both vertically and horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = color21.copy(alpha = 0.2f), shape = RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before clip and background, so the card keeps a 16dp gap to the window
            // edges and gets shapeLarge corners on its own area only.
            Column(
                modifier = Modifier
                    .padding(16.dp, 16.dp, 16.dp, 16.dp)
                    .clip(shapeLarge)
                    .background(color = color01, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The URL is the key for both the memory and disk cache, so entries match the
                // exact string. The same integer id is passed to placeholder and error, so the
                // loading and failed states show the same image. FillWidth scales the image to the
                // card's width and lets its height follow the aspect ratio.
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(avatarUrl)
                        .memoryCacheKey(avatarUrl)
                        .diskCacheKey(avatarUrl)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .placeholder(2131231229)
                        .error(2131231229)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(1f)
                        .systemBarsPadding()
                        .clip(shapeLarge)
                        .background(color = color28, shape = RectangleShape),
                    contentScale = ContentScale.FillWidth
                )

                // This is the only closing action inside the dialog. It only forwards to
                // onClickClose, so closing depends on what the caller does there.
                Button(
                    onClick = { onClickClose() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23),
                    content = {
                        Text(
                            text = stringResource(id = R.string.moodModalButtonText),
                            modifier = Modifier.padding(8.dp),
                            style = body1Style.copy(color = color01)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Design-time preview with a no-op close handler.
 */
@Preview
@Composable
private fun PsychologistProfileAvatarPreviewDialogPreview() {
    PsychologistProfileAvatarPreviewDialog(avatarUrl = "", onClickClose = {})
}
