// Stands in for the Android-only resource Font overload of Compose UI text,
// androidx.compose.ui.text.font.Font(resId, weight, style): on desktop it reads the font file's
// bytes through the Android resources of the running application and returns a desktop font.
package androidx.compose.ui.text.font

import android.app.ActivityThread

/**
 * A font from an Android font resource (res/font). The bytes are read when Compose first needs
 * the font, not when the Font is built, so fonts can be declared in top-level values before the
 * application exists.
 */
fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font =
    androidx.compose.ui.text.platform.Font(
        identity = "android-font-res-0x" + Integer.toHexString(resId),
        getData = { readFontResource(resId) },
        weight = weight,
        style = style
    )

private fun readFontResource(resId: Int): ByteArray {
    val application = ActivityThread.currentApplication()
        ?: error("Font resource 0x${Integer.toHexString(resId)} read before the application was created")
    return application.resources.openRawResource(resId).use { it.readBytes() }
}
