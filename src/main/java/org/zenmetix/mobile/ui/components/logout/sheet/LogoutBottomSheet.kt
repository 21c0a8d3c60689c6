/*
 * Shows a full-height modal bottom sheet that asks the user to confirm logging out. Dismissing it
 * by scrim, back gesture or its dismiss action first animates the sheet away and then calls
 * onHideBottomSheet. Confirming logs out of Intercom, clears the session preferences held by
 * SettingsViewModel's repository, and relaunches MainActivity in a fresh task while finishing the
 * current activity.
 */
package org.zenmetix.mobile.ui.components.logout.sheet

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.LogOutBottomSheet
import org.zenmetix.mobile.ui.main.MainActivity
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutBottomSheet(
    viewModel: SettingsViewModel = hiltViewModel(),
    onHideBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    // The host context must be an Activity, because the cast throws otherwise; logging out needs
    // it to finish and relaunch.
    val activity = (LocalContext.current as Activity)
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open and close fully, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() suspends until the closing animation ends, so the caller removes the
                // sheet only after it has left the screen.
                sheetState.hide()
                onHideBottomSheet()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33
    ) {
        // Padding keeps the buttons above the system navigation bar.
        Column(modifier = Modifier.navigationBarsPadding()) {
            LogOutBottomSheet(
                onClickLogOut = {
                    Intercom.client().logout()
                    viewModel.sessionRepository.preferences.edit().clear().apply()
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.finish()
                    activity.startActivity(intent)
                    scope.launch {
                        // Unlike the dismiss paths, the sheet is not animated away before the
                        // caller is told.
                        onHideBottomSheet()
                    }
                },
                onClickDismiss = {
                    scope.launch {
                        sheetState.hide()
                        onHideBottomSheet()
                    }
                }
            )
        }
    }
}
