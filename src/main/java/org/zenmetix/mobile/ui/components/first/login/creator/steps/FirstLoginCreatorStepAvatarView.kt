/*
 * Renders the avatar step of the first-login creator: the user picks a gallery image or takes a
 * camera photo, crops it, and confirms the cropped file path with the save button. Both sources
 * end by writing an image Uri into uri, and a non-empty uri opens CropDialog. The crop result
 * replaces file and resets uri to Uri.EMPTY, which closes the dialog. file starts from data, feeds
 * the circular AsyncImage preview and is the value onClickSave receives. The permission launchers'
 * grant callbacks start the same picker or camera launcher that the click handlers pass as their
 * direct action.
 */
@file:JvmName("FirstLoginCreatorStepAvatarViewFile")

package org.zenmetix.mobile.ui.components.first.login.creator.steps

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.canhub.cropper.CropImageView.CropShape
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.ComposeFileProvider
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.ButtonTextStyle
import org.zenmetix.mobile.ui.common.InfoTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.CropDialog
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.checkAndRequestPermission
import org.zenmetix.mobile.ui.theme.AccentColor
import org.zenmetix.mobile.ui.theme.AvatarBackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.DescriptionTextColor
import org.zenmetix.mobile.ui.theme.DisabledButtonColor
import org.zenmetix.mobile.ui.theme.DividerColor
import org.zenmetix.mobile.ui.theme.InfoTextColor
import org.zenmetix.mobile.ui.theme.PrimaryButtonColor
import org.zenmetix.mobile.ui.theme.ScreenBackgroundColor
import org.zenmetix.mobile.ui.theme.SurfaceColor

@Composable
fun FirstLoginCreatorStepAvatarView(
    data: String?,
    userRole: UserRole,
    onClickSave: (String?) -> Unit,
) {
    val context = LocalContext.current
    // Holds the image waiting to be cropped. Uri.EMPTY is the idle value, and any other value
    // makes the composition show CropDialog below until one of its callbacks resets it.
    val uri = remember { mutableStateOf(Uri.EMPTY) }
    // Holds the path of the cropped avatar, seeded with data. The preview and onClickSave both
    // read this state, so what is shown is what gets saved.
    val file = remember { mutableStateOf(data) }
    // Holds the target Uri for a camera capture. TakePicture only reports success, not where the
    // photo went, so the Uri created before launching is kept here. It is saveable so it survives
    // the activity being recreated while the camera app is in front.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // Zrób zdjęcie aparatem
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            // On success the photo sits at the Uri handed to the camera, so copying it into uri
            // starts cropping. A cancelled or failed capture leaves uri unchanged and no dialog
            // appears.
            uri.value = tempUri.value
        }
    }

    // Declared after cameraLauncher because its grant callback launches it. It obtains the capture
    // Uri the same way the camera button does, so both paths end in the same capture flow.
    val launcherCamera = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            tempUri.value = ComposeFileProvider.getImageUri(context)
            val value = tempUri.value
            // If no Uri was obtained, nothing is launched and no message is shown.
            if (value != null) {
                cameraLauncher.launch(value)
            }
        } else {
            // A denied camera permission only shows a short toast; uri and file keep their values.
            Toast.makeText(
                context,
                context.getString(R.string.base_photo_no_permissions_camera),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Wybierz zdjęcie
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { t ->
        if (t != null) {
            // PickVisualMedia returns null when the user backs out of the picker, so only a real
            // selection starts cropping.
            uri.value = t
        }
    }

    // Grant callback for the storage permission requested on older Android versions. On grant it
    // opens the same image-only picker that the button launches directly on Android 13 and later.
    val launcherGallery = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            singlePhotoPickerLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.base_pick_photo_no_permissions),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Przytnij zdjęcie
    if (uri.value != Uri.EMPTY) {
        // Shown for as long as uri is non-empty. The first callback stores the cropped path in
        // file and clears uri to close the dialog; its second argument is ignored. The second
        // callback only clears uri, so cancelling keeps the previous avatar. CropShape.OVAL and
        // Pair(1, 1) are passed as the crop settings.
        CropDialog(
            { path, _ ->
                file.value = path
                uri.value = Uri.EMPTY
            },
            {
                uri.value = Uri.EMPTY
            },
            uri.value,
            CropShape.OVAL,
            Pair(1, 1),
        )
    }

    // Teksty zależne od roli użytkownika
    val descId = when (userRole) {
        // Only student gets the student texts; every other role, employee included, falls to the
        // instructor strings.
        UserRole.student -> R.string.first_login_creator_step_account_avatar_desc_student
        else -> R.string.first_login_creator_step_account_avatar_desc_instructor
    }
    val titleId = when (userRole) {
        UserRole.student -> R.string.first_login_creator_step_account_avatar_student_title
        else -> R.string.first_login_creator_step_account_avatar_instructor_title
    }

    // The Box lets the save bar below be drawn over the bottom of the scrolling column instead of
    // being laid out after it.
    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ScreenBackgroundColor)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(id = R.drawable.screen_first_login_creator_account_type_header),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(1f),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(all = 16.dp)
                    .clip(CardShape)
                    .background(SurfaceColor)
                    .padding(all = 16.dp),
            ) {
                // Loads whatever file holds, which is data until a crop finishes. Using the path
                // as both the memory and disk cache key gives each cropped file its own cache
                // entry. While file is null, the 16 dp padding insets the fallback drawable inside
                // the 128 dp circle. A real image gets no padding and fills the circle with Crop
                // scaling.
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(file.value)
                        .memoryCacheKey(file.value)
                        .diskCacheKey(file.value)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .placeholder(2131231229)
                        .error(2131231229)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(128.dp)
                        .clip(CircleShape)
                        .border(2.dp, SurfaceColor, CircleShape)
                        .align(Alignment.CenterHorizontally)
                        .background(AvatarBackgroundColor)
                        .padding(if (file.value == null) 16.dp else 0.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(id = titleId),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(1f),
                    textAlign = TextAlign.Center,
                    style = TitleTextStyle
                )
                Text(
                    text = stringResource(id = descId),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(1f),
                    textAlign = TextAlign.Center,
                    style = BodyTextStyle.copy(color = DescriptionTextColor)
                )
                // The divider and info row appear for every role except employee. That is why the
                // preview, built with employee, does not show them.
                if (userRole != UserRole.employee) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 24.dp),
                        thickness = 1.dp,
                        color = DividerColor
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_24),
                            contentDescription = "",
                        )
                        Text(
                            text = stringResource(id = 2131951670),
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(start = 8.dp),
                            style = InfoTextStyle.copy(color = InfoTextColor)
                        )
                    }
                }
                // Gallery button, built as a clickable Row rather than a Button. Its text and icon
                // are tinted with SurfaceColor against the PrimaryButtonColor background.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 24.dp)
                        .height(48.dp)
                        .background(PrimaryButtonColor, ButtonShape)
                        .clickable {
                            // Below Android 13 (TIRAMISU), gallery access goes through
                            // READ_EXTERNAL_STORAGE via checkAndRequestPermission. That call is
                            // given the picker launch as its action and launcherGallery for the
                            // request. From Android 13 on, the photo picker is launched directly,
                            // since it needs no storage permission.
                            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                checkAndRequestPermission(context, permission, {
                                    singlePhotoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                                }, launcherGallery)
                            } else {
                                singlePhotoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(id = 2131951794),
                        style = ButtonTextStyle.copy(color = SurfaceColor, textAlign = TextAlign.Center)
                    )
                    Image(
                        painter = painterResource(id = 2131231138),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 16.dp),
                        colorFilter = ColorFilter.tint(SurfaceColor)
                    )
                }
                // Camera button. The camera permission goes through checkAndRequestPermission with
                // launcherCamera. Its action asks ComposeFileProvider for a capture Uri each time
                // and stores it in tempUri before launching, so the success callback can read it
                // back.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp, bottom = 16.dp)
                        .height(48.dp)
                        .clickable {
                            checkAndRequestPermission(context, Manifest.permission.CAMERA, {
                                tempUri.value = ComposeFileProvider.getImageUri(context)
                                val value = tempUri.value
                                if (value != null) {
                                    cameraLauncher.launch(value)
                                }
                            }, launcherCamera)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(id = 2131953220),
                        style = ButtonTextStyle.copy(color = AccentColor, textAlign = TextAlign.Center)
                    )
                    Image(
                        painter = painterResource(id = 2131231111),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 16.dp),
                        colorFilter = ColorFilter.tint(AccentColor)
                    )
                }
            }
        }
        // Aligned to the bottom of the Box, so the save bar stays fixed while the content above
        // scrolls under it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(SurfaceColor)
        ) {
            // Enabled only when file is non-empty and differs from data. With data = null and
            // nothing cropped, the button is disabled. With data = "a.jpg" and no change, it is
            // also disabled. After a crop sets file to "b.jpg", it becomes enabled and a click
            // passes "b.jpg". So the starting avatar is never resubmitted.
            Button(
                onClick = {
                    onClickSave(file.value)
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 34.dp),
                // Zapis możliwy dopiero po wybraniu nowego zdjęcia
                enabled = !file.value.isNullOrEmpty() && data != file.value,
                shape = ButtonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor,
                    disabledContainerColor = DisabledButtonColor
                )
            ) {
                Text(
                    stringResource(id = R.string.first_login_creator_step_account_avatar_createaccount),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FirstLoginCreatorStepAvatarViewPreview() {
    // Renders with null data and the employee role, so the save button is disabled and the info
    // row is hidden.
    FirstLoginCreatorStepAvatarView(null, UserRole.employee, onClickSave = {})
}
