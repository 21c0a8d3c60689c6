// Stand-in for coil3's Android-only ImageRequest.Builder.placeholder(@DrawableRes Int) and
// error(@DrawableRes Int) (coil-core, Android source set): the drawable, one of the app's PNG
// resources, is decoded from the running application's resources when the request needs it.
package coil3.request

import android.app.ActivityThread
import coil3.Image
import coil3.asImage
import org.jetbrains.skia.Bitmap

fun ImageRequest.Builder.placeholder(drawableResId: Int): ImageRequest.Builder =
    placeholder { drawableImage(drawableResId) }

fun ImageRequest.Builder.error(drawableResId: Int): ImageRequest.Builder =
    error { drawableImage(drawableResId) }

private fun drawableImage(drawableResId: Int): Image? {
    val resources = ActivityThread.currentApplication()?.resources ?: return null
    val bytes = resources.openRawResource(drawableResId).use { it.readBytes() }
    return Bitmap.makeFromImage(org.jetbrains.skia.Image.makeFromEncoded(bytes)).asImage()
}
