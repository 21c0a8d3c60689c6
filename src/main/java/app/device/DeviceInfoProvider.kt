package app.device

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * What the app may do on this device: whether it may show push notifications.
 */
class DeviceInfoProvider(
    val context: Context
) {
    /** true when notifications are switched on for the app and, from Android 13, the permission is granted. */
    fun isPermissionGranted(): Boolean {
        val permitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        val manager = context.getSystemService(NotificationManager::class.java)
        return permitted && (manager?.areNotificationsEnabled() ?: true)
    }

    fun isGranted(): Boolean = isPermissionGranted()

    operator fun invoke(): Boolean = isPermissionGranted()
}
