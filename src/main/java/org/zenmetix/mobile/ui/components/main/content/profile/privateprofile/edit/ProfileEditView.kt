/*
 * Builds the profile editing screen: ProfileEditView collects a Hilt view model's UI state and
 * passes it, with references to the view model's methods, to ProfileEditContentView. That view
 * shows loading, error, bottom sheet and content from the state. A photo change runs in a chain.
 * The sheet's gallery or camera action checks its runtime permission through checkPermission, then
 * opens the picker or the camera. The returned Uri opens an oval crop dialog, and the cropped
 * result goes to updateImageUri. Each edit or remove action goes back to the view model, and the
 * screen changes only when new state arrives.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section.ProfileEditContentView as ProfileEditContent
import org.zenmetix.mobile.data.ComposeFileProvider.getImageUri as createImageUri
import com.canhub.cropper.CropImageView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditBottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * Modal sheet whose body comes from the current view type state. It only forwards the click
 * callbacks and decides none of them itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileEditBottomSheet(
    viewType: ProfileEditBottomSheetViewTypeState,
    onDismiss: () -> Unit,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
    onRemoveAddress: () -> Unit,
    onRemovePhoto: () -> Unit,
    onRemoveAboutMe: () -> Unit,
    onRemoveInterests: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        // Animate the sheet away before notifying the caller
        onDismissRequest = {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color28,
    ) {
        // with(viewType) makes viewType the receiver, so Content is resolved on it and the sheet
        // body depends on which view type state the caller passes.
        with(viewType) {
            Content(
                onGalleryClick = onGalleryClick,
                onCameraClick = onCameraClick,
                onRemovePhoto = onRemovePhoto,
                onDismiss = onDismiss,
                onRemoveAddress = onRemoveAddress,
                onRemoveAboutMe = onRemoveAboutMe,
                onRemoveInterests = onRemoveInterests,
            )
        }
    }
}

/**
 * Holds no screen state of its own apart from the local photo Uris. Everything else is read from
 * profileEditUiState, and every change goes out through the callbacks.
 */
@Composable
fun ProfileEditContentView(
    navController: NavHostController,
    profileEditUiState: ProfileEditUiState,
    refreshData: () -> Unit,
    updateImageUri: (String) -> Unit,
    hideBottomSheetView: () -> Unit,
    clearGeneralError: () -> Unit,
    removeAddress: () -> Unit,
    removeAboutMe: () -> Unit,
    removeInterests: () -> Unit,
    showRemoveAddressBottomSheetView: () -> Unit,
    showDescriptionBottomSheetView: () -> Unit,
    showRemoveInterestsBottomSheetView: () -> Unit,
    showChangePhotoView: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, so refreshData runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { refreshData() }

    // Uri.EMPTY means there is no image waiting to be cropped. Any other value opens the crop
    // dialog below.
    var photoUriState by remember { mutableStateOf(Uri.EMPTY) }

    if (photoUriState != Uri.EMPTY)
        // Saving sends the cropped image as a string to updateImageUri, and both save and back
        // reset the Uri to EMPTY, which closes the dialog. The crop is fixed to an oval with a 1:1
        // ratio.
        CropDialog(
            onSaveCroppedImage = { image, _ ->
                updateImageUri.invoke(image.toString())
                photoUriState = Uri.EMPTY
            },
            onBack = { photoUriState = Uri.EMPTY },
            uri = photoUriState,
            cropShape = CropImageView.CropShape.OVAL,
            aspectRatio = 1 to 1
        )

    // Restarts whenever backToPreviousView changes. Only true navigates up, so false or null leave
    // the screen open.
    LaunchedEffect(profileEditUiState.backToPreviousView) {
        if (profileEditUiState.backToPreviousView == true) {
            navController.navigateUp()
        }
    }

    LaunchedEffect(profileEditUiState.userProfileItemModel) { }

    // rememberSaveable keeps the capture target across activity recreation while the camera app is
    // in front. The TakePicture result only reports success, so this saved Uri is the only way
    // back to the photo.
    var pendingUriState by rememberSaveable { mutableStateOf<Uri?>(null) }

    // On success the saved target becomes the crop source. A failed or cancelled capture changes
    // nothing, and a null target falls back to EMPTY, so no dialog opens.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) photoUriState = pendingUriState ?: Uri.EMPTY
    }

    val launcherCamera =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Runs only after the camera permission is newly granted. The Uri is stored before
                // launching so the capture callback can read it. A denial does nothing.
                val uri = createImageUri(context)
                pendingUriState = uri
                cameraLauncher.launch(uri)
            }
        }

    // GetContent returns null when the user backs out of the picker. That case is ignored, so the
    // crop dialog stays closed.
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { valuePhotoUri -> photoUriState = valuePhotoUri }
    }

    val launcherGallery =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) singlePhotoPickerLauncher.launch("image/*")
        }

    // Try again calls clearGeneralError, and back navigates up. The rest of the screen is still
    // composed alongside this view.
    if (profileEditUiState.isGeneralError) {
        GeneralErrorView(onClickTryAgain = clearGeneralError, onClickBackButton = { navController.navigateUp() })
    }

    if (profileEditUiState.isShowBottomSheet) {
        // The gallery action asks for READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later, and
        // READ_EXTERNAL_STORAGE before that. Both the gallery and camera actions hide the sheet
        // right after starting the permission check or launch, whichever path checkPermission
        // takes.
        ProfileEditBottomSheet(
            viewType = profileEditUiState.profileEditBottomSheetViewTypeState,
            onDismiss = hideBottomSheetView,
            onGalleryClick = {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
                checkPermission(
                    context,
                    permission,
                    { singlePhotoPickerLauncher.launch("image/*") },
                    launcherGallery
                )
                hideBottomSheetView()
            },
            onCameraClick = {
                checkPermission(
                    context,
                    Manifest.permission.CAMERA,
                    {
                        // Same order as in the permission callback: create the file Uri, store it,
                        // then launch the camera to write into it.
                        val uri = createImageUri(context)
                        pendingUriState = uri
                        cameraLauncher.launch(uri)
                    },
                    launcherCamera
                )
                hideBottomSheetView()
            },
            onRemoveAddress = removeAddress,
            onRemovePhoto = {
                updateImageUri.invoke("")
                hideBottomSheetView()
            },
            onRemoveAboutMe = removeAboutMe,
            onRemoveInterests = removeInterests,
        )
    }

    Box(
        Modifier,
        contentAlignment = Alignment.Center,
    ) {

        // Content is left out while loading. The edit actions navigate by route name, and the
        // remove and photo actions only ask the view model to show the matching bottom sheet.
        if (!profileEditUiState.isLoading) {
            ProfileEditContent(
                profileEditUiState = profileEditUiState,
                onClickEditAddress = { navController.navigate("editingAddressView") },
                onClickEditAboutMe = { navController.navigate("editingAboutMeView") },
                onClickEditInterest = { navController.navigate("editingInterestView") },
                onClickRemoveAddress = showRemoveAddressBottomSheetView,
                onClickRemoveAboutMe = showDescriptionBottomSheetView,
                onClickRemoveInterests = showRemoveInterestsBottomSheetView,
                onClickChangePhoto = showChangePhotoView,
                navController = navController
            )
        }
    }
}

@Composable
fun ProfileEditView(
    navController: NavHostController
) {
    // hiltViewModel ties the view model to the current navigation destination, so its state
    // outlives recomposition of this screen.
    val viewModel: ProfileEditViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each new state emitted by uiStateFlow.
    val uiState by viewModel.uiStateFlow.collectAsState()

    ProfileEditContentView(
        navController = navController,
        profileEditUiState = uiState,
        refreshData = viewModel::refreshData,
        updateImageUri = viewModel::updateImageUri,
        hideBottomSheetView = viewModel::hideBottomSheetView,
        clearGeneralError = viewModel::clearGeneralError,
        removeAddress = viewModel::removeAddress,
        removeAboutMe = viewModel::removeAboutMe,
        removeInterests = viewModel::removeInterests,
        showRemoveAddressBottomSheetView = viewModel::showRemoveAddressBottomSheetView,
        showDescriptionBottomSheetView = viewModel::showDescriptionBottomSheetView,
        showRemoveInterestsBottomSheetView = viewModel::showRemoveInterestsBottomSheetView,
        showChangePhotoView = viewModel::showChangePhotoView,
    )
}

// Runs onGranted if the permission is already held, otherwise requests it
fun checkPermission(
    context: Context,
    permission: String,
    onGranted: () -> Unit,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // checkSelfPermission is checked again on every click, so revoking the permission in settings
    // sends the user back to the request path.
    when {
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED -> {
            onGranted()
        }

        else -> {
            // This shows the system permission dialog. The granted action then runs only if the
            // launcher's own callback repeats it, as launcherCamera and launcherGallery do above.
            launcher.launch(permission)
        }
    }
}
