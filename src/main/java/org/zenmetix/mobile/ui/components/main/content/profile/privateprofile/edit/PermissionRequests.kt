package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runs [onGranted] when [permission] is held, otherwise asks for it with [launcherPermission],
 * whose result handler then does the work.
 */
fun requestPermission(
    context: Context,
    permission: String,
    onGranted: () -> Unit,
    launcherPermission: ActivityResultLauncher<String>,
) {
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        onGranted()
    } else {
        launcherPermission.launch(permission)
    }
}

/** The same check, as the photo steps outside the edit screen call it. */
fun checkAndRequestPermission(
    context: Context,
    permission: String,
    onGranted: () -> Unit,
    launcher: ActivityResultLauncher<String>,
) = requestPermission(context, permission, onGranted, launcher)
