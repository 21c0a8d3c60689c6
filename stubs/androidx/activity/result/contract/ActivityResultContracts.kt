// Stand-in for androidx.activity.result.contract: each contract builds the intent that asks another
// activity for something and reads the answer from its result. A permission request answers at once
// with the permission's current grant state, as no system dialog runs here.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}

object ActivityResultContracts {
    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String) =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("permissions", arrayOf(input))
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
        /**
         * The library answers at once only when the permission is granted and otherwise launches
         * the dialog; this stub answers false at once too, so a request is never launched.
         */
        override fun getSynchronousResult(context: Context, input: String) =
            SynchronousResult(context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED)
    }

    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun createIntent(context: Context, input: Array<String>) =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("permissions", input)
        /**
         * The library reads the grant results from the intent, whereas this stub always gives an
         * empty map.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = emptyMap<String, Boolean>()
        override fun getSynchronousResult(context: Context, input: Array<String>) =
            SynchronousResult(input.associateWith { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
    }

    class TakePicture : ActivityResultContract<Uri, Boolean>() {
        override fun createIntent(context: Context, input: Uri) =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    open class GetContent : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String) =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)
        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }

    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        sealed interface VisualMediaType
        object ImageOnly : VisualMediaType
        object VideoOnly : VisualMediaType
        object ImageAndVideo : VisualMediaType

        override fun createIntent(context: Context, input: PickVisualMediaRequest) =
            Intent(MediaStore.ACTION_PICK_IMAGES).setType(if (input.mediaType == VideoOnly) "video/*" else "image/*")
        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
