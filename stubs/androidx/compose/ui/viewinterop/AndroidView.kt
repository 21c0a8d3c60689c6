// Stand-in for Compose UI's Android AndroidView (androidx.compose.ui.viewinterop): the view is made once by
// factory, given layout params when it has none, updated on every composition, measured and laid out in the
// space the modifier gives it, and drawn by its own onDraw into a bitmap that the composition paints.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val view = remember {
        factory(context).also {
            if (it.layoutParams == null) {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
    update(view)
    Layout(
        // The draw block is a new lambda on every composition, so the view is drawn again after each
        // update.
        modifier = modifier.drawBehind {
            val width = view.width
            val height = view.height
            if (width > 0 && height > 0) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                view.draw(android.graphics.Canvas(bitmap))
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val bytes = ByteArray(pixels.size * 4)
                pixels.forEachIndexed { i, argb ->
                    bytes[i * 4] = (argb and 0xFF).toByte()
                    bytes[i * 4 + 1] = (argb shr 8 and 0xFF).toByte()
                    bytes[i * 4 + 2] = (argb shr 16 and 0xFF).toByte()
                    bytes[i * 4 + 3] = (argb ushr 24).toByte()
                }
                val image = org.jetbrains.skia.Bitmap()
                image.installPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes, width * 4)
                drawImage(image.asComposeImageBitmap())
            }
        }
    ) { _, constraints ->
        val params = view.layoutParams
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE / 2
        val maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE / 2
        val widthSpec = if (params != null && params.width > 0)
            View.MeasureSpec.makeMeasureSpec(params.width.coerceAtMost(maxWidth), View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        view.measure(widthSpec, heightSpec)
        val width = view.measuredWidth.coerceIn(constraints.minWidth, maxWidth)
        val height = view.measuredHeight.coerceIn(constraints.minHeight, maxHeight)
        view.layout(0, 0, width, height)
        layout(width, height) {}
    }
}
