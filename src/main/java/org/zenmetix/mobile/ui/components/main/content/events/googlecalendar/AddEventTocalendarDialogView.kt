/*
 * Shows a dialog that adds a list of calendar events to the device calendar, moving between
 * screens picked by the view model's addToCalendarType. Tapping add either goes straight to the
 * view model or first routes through a permission explanation, the system permission prompt, or
 * the app settings page when a new prompt would be refused. The two result launchers re-check the
 * calendar permissions and move the state back to a screen the user can act on. Every exit goes
 * through resetToAddToCalendar, which restores the starting state before calling closeDialog, so
 * the next opening starts on the add screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.googlecalendar

import analytics.Analytics.logEvent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.event.model.EventCalendarModel
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen

@Composable
fun AddEventToCalendarDialogView(
    events: List<EventCalendarModel>,
    closeDialog: () -> Unit,
    model: AddEventToCalendarViewModel = hiltViewModel()
) {
    // Callbacks read state.value when they run, so they see the current screen and flags rather
    // than those from the last composition.
    val state = model.state.collectAsState()
    val context = LocalContext.current
    // Both read and write access are needed. The value is checked once when the dialog enters
    // composition, so the launchers below must set it again after any grant or denial.
    var permissionsGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // The result code is ignored because the settings screen reports nothing useful; only the
    // permission check after returning tells whether the user granted access there.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        permissionsGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED

        // Returns to the add screen instead of continuing, so the user taps add again with the
        // refreshed permission flag.
        model.backToAddToCalendar()
    }

    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        val writeGranted = permissionsMap[Manifest.permission.WRITE_CALENDAR] == true
        val readGranted = permissionsMap[Manifest.permission.READ_CALENDAR] == true
        val allGranted = writeGranted && readGranted
        permissionsGranted = allGranted
        // Records that the system prompt has been shown. Once the state is refreshed from
        // preferences, a later denial can lead to the settings screen instead of a prompt that may
        // never appear.
        model.calendarSource.settingsRepository.preferences.edit {
            putBoolean("hasAskedForCalendarPermission", true)
        }
        if (allGranted) {
            model.clickAddToCalendar(events)
        } else {
            model.backToAddToCalendar()
        }
    }

    // Keyed on isSuccess, so it runs each time the flag changes. The reset sets it back to false
    // and runs the effect again, but the check stops a second close.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) resetToAddToCalendar(model, closeDialog)
    }

    // Together with the empty onDismissRequest, this leaves the dialog's own buttons as the only
    // way shown here to close it.
    BackHandler {}

    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = true),
    ) {
        Box(contentAlignment = Alignment.Center) {
            when (state.value.addToCalendarType) {
                AddToCalendarType.ADD_TO_CALENDAR -> AddToCalendar(
                    count = events.size,
                    onAddClick = {
                        logEvent("add_event_to_calendar")
                        if (permissionsGranted) {
                            model.clickAddToCalendar(events)
                        } else {
                            // Only on a repeat attempt is the context cast and the rationale
                            // checked. On a first attempt, activity stays null and the explanation
                            // screen is shown.
                            val activity = if (state.value.hasAskedForCalendarPermission) context as ComponentActivity else null
                            // Already asked once and the system wants no rationale: a new request would be denied
                            // silently, so send the user to the app settings
                            if (activity != null && !(
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR) ||
                                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CALENDAR)
                                )
                            ) {
                                model.uiState.update {
                                    it.copy(addToCalendarType = AddToCalendarType.ERROR_PERMISSION)
                                }
                            } else {
                                model.uiState.update {
                                    it.copy(addToCalendarType = AddToCalendarType.ASK_PERMISSION)
                                }
                            }
                        }
                    },
                    onOpenClick = { resetToAddToCalendar(model, closeDialog) }
                )

                // Confirming asks for both permissions in one system request. Its result lands in
                // requestPermissionLauncher.
                AddToCalendarType.ASK_PERMISSION -> AskPermission(
                    onConfirm = {
                        requestPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                            )
                        )
                    },
                    onDismiss = { resetToAddToCalendar(model, closeDialog) }
                )

                AddToCalendarType.CHOOSE_CALENDAR -> ChooseCalendar(
                    state.value.listCalendar,
                    chooseCalendar = { calendarId, remember ->
                        calendarId?.let {
                            // A remembered choice is stored as a Long under "chooseCalendar"
                            // before the events are added.
                            if (remember) {
                                model.eventPreferences.settingsRepository.preferences.edit {
                                    putLong("chooseCalendar", calendarId)
                                }
                            }
                            model.addEventsToCalendar(events, calendarId)
                        }
                    },
                    closeDialog = { resetToAddToCalendar(model, closeDialog) }
                )

                // Opens this app's details page in system settings, built from its package name.
                // The return is handled by launcher.
                AddToCalendarType.ERROR_PERMISSION -> ErrorPermission(
                    action = {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        launcher.launch(intent)
                    },
                    secondaryAction = { resetToAddToCalendar(model, closeDialog) }
                )
            }

            // Placed after the screen content in the Box, so the loading view is drawn on top of
            // whichever screen is active.
            if (state.value.isLoading) {
                LoadingViewFullScreen()
            }
        }
    }
}

/**
 * Resets the screen and both flags, and reloads hasAskedForCalendarPermission from preferences so
 * a prompt recorded during this session counts on the next opening. It does this before
 * closeDialog runs.
 */
private fun resetToAddToCalendar(
    model: AddEventToCalendarViewModel,
    closeDialog: () -> Unit
) {
    model.uiState.update {
        it.copy(
            addToCalendarType = AddToCalendarType.ADD_TO_CALENDAR,
            isSuccess = false,
            isLoading = false,
            hasAskedForCalendarPermission = model.permissionPreferences.settingsRepository.preferences
                .getBoolean("hasAskedForCalendarPermission", false)
        )
    }
    closeDialog()
}

@Preview
@Composable
fun AddEventToCalendarDialogViewPreview() {
    // Uses an empty event list and a close callback that does nothing, with the view model from
    // the default parameter.
    AddEventToCalendarDialogView(listOf(), {})
}
