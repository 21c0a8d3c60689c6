// Stand-in for Accompanist's permissions API (rememberPermissionState, PermissionState,
// PermissionStatus, isGranted, ExperimentalPermissionsApi). The status answers from the context's
// current grant of the permission and is read again when the composition's lifecycle owner resumes
// and after a request.
// A request goes through the activity-result stand-in's RequestPermission contract, which answers
// at once with the current grant, as no system dialog runs here.
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Mirrors Accompanist's permission API by reading the context's grant, rereading it on resume and
 * after each request result.
 */
@RequiresOptIn(message = "Accompanist permissions are experimental")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPermissionsApi

@ExperimentalPermissionsApi
@Stable
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

@ExperimentalPermissionsApi
val PermissionStatus.isGranted: Boolean
    get() = this == PermissionStatus.Granted

@ExperimentalPermissionsApi
@Stable
interface PermissionState {
    val permission: String
    val status: PermissionStatus
    fun launchPermissionRequest()
}

@ExperimentalPermissionsApi
private class ContextPermissionState(
    override val permission: String,
    private val context: Context,
) : PermissionState {
    override var status: PermissionStatus by mutableStateOf(currentStatus())

    var launchRequest: (() -> Unit)? = null

    /**
     * With no launcher bound, this only rereads the grant, where Accompanist throws
     * IllegalStateException.
     */
    override fun launchPermissionRequest() {
        launchRequest?.invoke() ?: refreshStatus()
    }

    fun refreshStatus() {
        status = currentStatus()
    }

    private fun currentStatus(): PermissionStatus =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(context.findActivity()?.shouldShowRequestPermissionRationale(permission) == true)
        }
}

/**
 * Gives null when no Activity wraps the context, so the rationale reads false, where Accompanist
 * throws instead.
 */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {},
): PermissionState {
    val context = LocalContext.current
    val state = remember(permission) { ContextPermissionState(permission, context) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        state.refreshStatus()
        onPermissionResult(granted)
    }
    DisposableEffect(state, launcher) {
        state.launchRequest = { launcher.launch(permission) }
        onDispose { state.launchRequest = null }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(state, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) state.refreshStatus()
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return state
}
