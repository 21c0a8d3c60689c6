/*
 * Lets the user pick an image from the gallery or take one with the camera, crop it to a 1:1 oval,
 * preview it, and then either send it or retake it. Every route into the screen ends by setting
 * `uri`. A non-empty `uri` opens the crop dialog, and its result is stored in `text`, which drives
 * the preview and both buttons. Each button has two modes. With no cropped photo they start the
 * gallery or camera, going through a permission launcher when one is needed. With a cropped photo
 * the primary button calls `sendAvatar` and the secondary button discards the photo.
 * `MapAddPhotoToProfileView` binds the callbacks to a Hilt view model, and the preview binds them
 * to no-ops.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.canhub.cropper.CropImageView.CropShape
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.ComposeFileProvider
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.ButtonTextStyle
import org.zenmetix.mobile.ui.common.LabelTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.CropDialog
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.checkAndRequestPermission
import org.zenmetix.mobile.ui.theme.AvatarBackground
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.DividerColor
import org.zenmetix.mobile.ui.theme.LightBackground
import org.zenmetix.mobile.ui.theme.LinkText
import org.zenmetix.mobile.ui.theme.PrimaryButton
import org.zenmetix.mobile.ui.theme.SecondaryButtonText
import org.zenmetix.mobile.ui.theme.SecondaryText

/**
 * Stateless screen whose side effects all leave through its lambdas. `sendAvatar` gets the cropped
 * string plus a completion lambda, and `hideDialog` runs only if the receiver calls that lambda.
 * `hideMapAddPhotoToProfileView` receives `hideDialog` itself, so the receiver decides whether and
 * when the dialog closes.
 */
@Composable
fun MapAddPhotoToProfileCompose(
    hideDialog: () -> Unit,
    sendAvatar: (String?, () -> Unit) -> Unit,
    hideMapAddPhotoToProfileView: (() -> Unit) -> Unit
) {
    val context = LocalContext.current

    // Image waiting to be cropped, with `Uri.EMPTY` meaning none. Because this uses `remember`
    // rather than `rememberSaveable`, a pending crop is lost on a configuration change.
    var uri by remember { mutableStateOf(Uri.EMPTY) }
    // Starts as "" rather than null. Every check below uses `isNullOrEmpty`, so both null and ""
    // mean "no photo yet", for example after the crop dialog hands back null.
    var text by remember { mutableStateOf<String?>("") }
    // The dialog stays open exactly while `uri` is non-empty. Both callbacks reset `uri` to close
    // it, and cancelling leaves any earlier `text` untouched.
    if (uri != Uri.EMPTY) {
        CropDialog(
            { croppedPhoto, _ ->
                text = croppedPhoto
                uri = Uri.EMPTY
            },
            {
                uri = Uri.EMPTY
            },
            uri,
            CropShape.OVAL,
            Pair(1, 1)
        )
    }
    // Target file for the camera shot. It is saveable so it survives activity recreation while the
    // camera app is in front, because the `TakePicture` result only reports success and not the
    // location.
    var photoUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        // `TakePicture` returns true only when the image was written to the URI passed at launch.
        // On false or cancel `uri` stays empty and no crop dialog appears.
        if (it) {
            uri = photoUri
        }
    }
    // Handed to `checkAndRequestPermission` for the camera button. When the user grants permission
    // it does the same thing as the already-granted path: it creates a file URI and starts the
    // camera. When permission is denied it only shows a toast.
    val launcherCamera = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { ok ->
        if (ok) {
            // A fresh URI is created for each attempt. If `getImageUri` returns null, the `let`
            // skips the launch silently.
            photoUri = ComposeFileProvider.getImageUri(context)
            photoUri?.let {
                cameraLauncher.launch(it)
            }
        } else {
            Toast.makeText(
                context, context.getString(R.string.permission_need_for_camera), Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The picker yields null when the user backs out. Ignoring null keeps `uri` empty, so no crop
    // dialog opens.
    val singlePhotoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                uri = it
            }
        }
    // Fallback for the storage permission on older Android. When the user grants permission it
    // opens the same image-only picker as the direct path.
    val launcherGallery = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { ok ->
        if (ok) {
            singlePhotoPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.permission_need_for_gallery),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Full-screen background image cropped to fill. The map artwork and the scrolling card are
        // layered on top of it.
        Image(
            painter = painterResource(id = R.drawable.point_photo_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            painter = painterResource(id = R.drawable.icon_group_map),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // Vertical scroll keeps both buttons reachable on short screens, where the centred card
        // would otherwise overflow.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(CardShape)
                    .background(LightBackground)
                    .padding(16.dp)
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The image is loaded from `text`, which also serves as the memory and disk
                    // cache key. While `text` is empty or fails to load, the placeholder is shown
                    // and inset by 16 dp. Once a photo loads, the padding drops to 0 so it fills
                    // the 128 dp circle.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalPlatformContext.current)
                            .data(text)
                            .memoryCacheKey(text)
                            .diskCacheKey(text)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .placeholder(R.drawable.avatar_placeholder)
                            .error(R.drawable.avatar_placeholder)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(128.dp)
                            .clip(CircleShape)
                            .border(2.dp, LightBackground, CircleShape)
                            .background(AvatarBackground)
                            .padding(if (text.isNullOrEmpty()) 16.dp else 0.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillWidth
                    )
                    Text(
                        text = stringResource(id = R.string.good_photo),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clickable {
                                // The link does not close anything itself. It passes `hideDialog`
                                // to the receiver, which chooses whether to invoke it.
                                hideMapAddPhotoToProfileView(hideDialog)
                            },
                        style = LabelTextStyle.copy(color = LinkText, textAlign = TextAlign.Center)
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.instruction),
                    textAlign = TextAlign.Center,
                    style = TitleTextStyle
                )
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.you_can_pick_it),
                    textAlign = TextAlign.Center,
                    style = BodyTextStyle.copy(color = SecondaryText)
                )
                HorizontalDivider(
                    modifier = Modifier.padding(top = 24.dp),
                    thickness = 1.dp,
                    color = DividerColor
                )
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_clockwise_point),
                        contentDescription = ""
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        text = stringResource(id = R.string.take_photo),
                        style = LabelTextStyle.copy(color = LinkText)
                    )
                }
            }
            // Primary button whose action and label both follow `text`. With a cropped photo it
            // sends that photo, and otherwise it opens the gallery picker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .height(48.dp)
                    .background(color = PrimaryButton, shape = ButtonShape)
                    .clickable {
                        if (!text.isNullOrEmpty()) {
                            // Closing is deferred to the callback, so the dialog stays open until
                            // the receiver reports completion. If the receiver never calls it, the
                            // screen remains.
                            sendAvatar(text) {
                                hideDialog()
                            }
                        } else {
                            // Before Android 13 the picker needs the storage permission first
                            if (Build.VERSION.SDK_INT < 33) {
                                checkAndRequestPermission(
                                    context,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    {
                                        singlePhotoPickerLauncher.launch(
                                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                        )
                                    },
                                    launcherGallery
                                )
                            } else {
                                // On API 33 and above the photo picker is launched with no
                                // permission request at all.
                                singlePhotoPickerLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label uses the same emptiness test as the click handler, so text and action
                // always switch together. The trailing icon appears only in the no-photo mode.
                Text(
                    text = stringResource(id = if (!text.isNullOrEmpty()) R.string.save_photo else R.string.take_a_ready_photo),
                    style = ButtonTextStyle.copy(color = LightBackground, textAlign = TextAlign.Center)
                )
                if (text.isNullOrEmpty()) {
                    Image(
                        modifier = Modifier.padding(start = 16.dp),
                        painter = painterResource(id = R.drawable.icon_ready),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(LightBackground)
                    )
                }
            }
            // Secondary button. With a photo it discards the photo so the user can start over, and
            // without one it opens the camera behind a permission check.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(48.dp)
                    .clickable {
                        if (!text.isNullOrEmpty()) {
                            // Clearing `text` flips both buttons back to their capture modes and
                            // restores the placeholder. `uri` is reset as well so that no crop
                            // dialog can reopen.
                            text = ""
                            uri = Uri.EMPTY
                        } else {
                            checkAndRequestPermission(
                                context,
                                Manifest.permission.CAMERA,
                                {
                                    // The URI is stored in saveable state before the camera
                                    // starts, because the `TakePicture` callback reads `photoUri`
                                    // to learn where the image went.
                                    photoUri = ComposeFileProvider.getImageUri(context)
                                    photoUri?.let {
                                        cameraLauncher.launch(it)
                                    }
                                },
                                launcherCamera
                            )
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = if (!text.isNullOrEmpty()) R.string.no_thank_you_i_take_again else R.string.open_camera),
                    style = ButtonTextStyle.copy(color = SecondaryButtonText, textAlign = TextAlign.Center)
                )
                if (text.isNullOrEmpty()) {
                    Image(
                        modifier = Modifier.padding(start = 16.dp),
                        painter = painterResource(id = R.drawable.icon_camera),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(SecondaryButtonText)
                    )
                }
            }
        }
    }
}

/**
 * Entry point used by the app. It obtains `AddPhotoViewModel` from Hilt and passes its methods as
 * references, so send and hide logic stays in the view model.
 */
@Composable
fun MapAddPhotoToProfileView(
    hideDialog: () -> Unit,
    model: AddPhotoViewModel = hiltViewModel()
) {
    MapAddPhotoToProfileCompose(
        hideDialog = hideDialog,
        sendAvatar = model::sendAvatar,
        hideMapAddPhotoToProfileView = model::hideMapAddPhotoToProfileView
    )
}

/**
 * Design-time preview with no-op callbacks. It shows the initial no-photo state, since `text`
 * starts empty.
 */
@Preview
@Composable
fun MapAddPhotoToProfileViewPreview() {
    MapAddPhotoToProfileCompose(
        hideDialog = {},
        sendAvatar = { _, _ -> },
        hideMapAddPhotoToProfileView = {}
    )
}
