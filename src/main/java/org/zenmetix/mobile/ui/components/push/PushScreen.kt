/*
 * Shows a screen that asks the user to allow notifications and then moves on to the home screen.
 * PushAskView reads the view model's UI state and the Accompanist notification permission status.
 * On each recomposition, until openMainScreen is set, it turns that status into dialog flags
 * written into the view model's uiState. PushAskViewContent draws the background and at most one
 * dialog from those flags, and passes button clicks back through lambdas. The askNowPermission
 * holder is set just before the system request, so a denial that follows it leads to the
 * no-permission dialog rather than the settings dialog.
 */
package org.zenmetix.mobile.ui.components.push

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.push.state.PushScreenUiState
import org.zenmetix.mobile.ui.theme.color21

/**
 * Draws two full-size images in the same box, the second on top of the first; their top paddings
 * of 140 and 180 dp place the second one 40 dp lower.
 */
@Composable
fun PhoneImage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.iphone_2_2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(top = 140.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.iphone),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(top = 180.dp)
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PushAskView(navController: NavController) {
    val pushScreenViewModel = hiltViewModel<PushScreenViewModel>()
    val pushScreenUiState: PushScreenUiState by pushScreenViewModel.uiStateFlow.collectAsState()
    val permissionState =
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    val context = LocalContext.current
    // Kept with remember, so it lasts across recompositions but is false again whenever this
    // composable re-enters composition.
    val askNowPermission = remember { mutableStateOf(false) }
    // The result callback is empty, so the settings screen is launched only for its side effect.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Do nothing
        }

    // Keyed on openMainScreen, so the effect restarts when the flag flips; popUpTo the graph id
    // with inclusive removes every earlier destination, so Back cannot return to this screen.
    LaunchedEffect(key1 = pushScreenUiState.openMainScreen, block = {
        if (pushScreenUiState.openMainScreen)
            navController.navigate("homeView") {
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
    })

    // Once navigation has been requested, the dialog flags are no longer rewritten.
    if (!pushScreenUiState.openMainScreen) {
        when (val permission = permissionState.status) {
            PermissionStatus.Granted -> {
                // A granted permission saves true to the profile and sets openMainScreen, which
                // fires the LaunchedEffect above.
                pushScreenViewModel.updateUserProfile(true)
                pushScreenViewModel.uiState.update { it.copy(openMainScreen = true) }
            }
            is PermissionStatus.Denied -> {
                // When a rationale is due, the dialog depends on whether this screen has just made
                // the request on API 33 or later: then the no-permission dialog opens, otherwise
                // the settings dialog is chosen.
                if (permission.shouldShowRationale) {
                    if (askNowPermission.value && Build.VERSION.SDK_INT >= 33) {
                        pushScreenViewModel.openDialogNoPermission()
                    } else {
                        pushScreenViewModel.uiState.update {
                            it.copy(
                                dialogAskPermission = false,
                                dialogNoPermission = false,
                                dialogOpenMenuPermission = true
                            )
                        }
                    }
                } else {
                    // Below API 33 the notification permission cannot be requested at runtime
                    if (Build.VERSION.SDK_INT < 33)
                        // On API 33 or later with no rationale the state is left unchanged, so
                        // whichever dialog flag is already set stays in effect.
                        pushScreenViewModel.uiState.update {
                            it.copy(
                                dialogAskPermission = false,
                                dialogNoPermission = false,
                                dialogOpenMenuPermission = true
                            )
                        }
                }
            }
        }
    }

    // The ask dialog's cancel button is routed to openDialogNoPermission. openSettings builds the
    // app-notification-settings intent for this package and starts it through the launcher.
    PushAskViewContent(pushScreenUiState,
        askNowPermission,
        openDialogOpenMenuPermission = pushScreenViewModel::openDialogNoPermission,
        launchPermissionRequest = { permissionState.launchPermissionRequest() },
        openMainScreen = pushScreenViewModel::openMainScreen,
        setFalseInNotificationAgreement = pushScreenViewModel::setFalseInNotificationAgreement,
        openSettings = {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            launcher.launch(intent)
        })
}

@Composable
fun PushAskViewContent(
    pushScreenUiState: PushScreenUiState,
    askNowPermission: MutableState<Boolean>,
    openDialogOpenMenuPermission: () -> Unit,
    launchPermissionRequest: () -> Unit,
    openMainScreen: () -> Unit,
    setFalseInNotificationAgreement: () -> Unit,
    openSettings: () -> Unit
) {
    // Each use of m starts a fresh modifier chain from the empty Modifier.
    val m = Modifier
    Box(
        modifier = m
            .fillMaxSize()
            .background(color = color21, shape = RectangleShape)
    ) {
        // Children of a Box are drawn in order, so the gradient is lowest and the dialogs end up
        // on top.
        Image(painter = painterResource(id = R.drawable.gradient), contentDescription = "")
        Image(
            painter = painterResource(id = R.drawable.ellipse6),
            contentDescription = "",
            modifier = m.align(Alignment.BottomStart)
        )
        Image(
            painter = painterResource(id = R.drawable.ellipse76),
            contentDescription = "",
            modifier = m.align(Alignment.TopCenter)
        )
        // The phone artwork is hidden while the no-permission dialog is shown.
        if (!pushScreenUiState.dialogNoPermission) {
            PhoneImage()
        }
        // Only one dialog is shown, in this priority: settings, then ask, then no-permission. For
        // example, with both dialogOpenMenuPermission and dialogAskPermission true, only the
        // settings dialog appears.
        if (pushScreenUiState.dialogOpenMenuPermission) {
            OpenMenuPermissionDialog(
                onClickCancel = setFalseInNotificationAgreement,
                onClickShowAsk = openSettings,
                modifier = m
                    .padding(start = 16.dp, end = 16.dp, bottom = 84.dp)
                    .align(Alignment.BottomCenter)
            )
        } else if (pushScreenUiState.dialogAskPermission) {
            AskPermissionDialog(modifier = m
                .padding(start = 16.dp, end = 16.dp, bottom = 126.dp)
                .align(Alignment.BottomCenter),
                onClickCancel = openDialogOpenMenuPermission,
                onClickShowAsk = {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The flag is set before the request so that a Denied result with a
                        // rationale takes the no-permission branch in PushAskView; below API 33
                        // the button does nothing.
                        askNowPermission.value = true
                        launchPermissionRequest()
                    }
                })

        } else if (pushScreenUiState.dialogNoPermission) {
            NoPermissionDialog(modifier = m
                .padding(start = 16.dp, end = 16.dp, bottom = 127.dp)
                .align(Alignment.BottomCenter),
                {
                    // The confirm action only calls openMainScreen, which leads to navigation
                    // through the state flag.
                    openMainScreen.invoke()
                })
        }
    }


}


@Preview
@Composable
fun PushAskViewPreview() {
    // Renders the content with dialogNoPermission true and no-op callbacks, so the preview shows
    // the no-permission dialog without the phone image.
    PushAskViewContent(PushScreenUiState(dialogNoPermission = true),
        remember { mutableStateOf(false) },
        {},
        {},
        {},
        {},
        {})
}
