// Stand-in for coil3's RoundedCornersTransformation (coil-core, Android source set), which the JVM build of
// coil3 lacks: it clips the image to a rounded rectangle with the given corner radii, in pixels.
package coil3.transform

import coil3.Bitmap
import coil3.size.Size
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Image
import org.jetbrains.skia.RRect

class RoundedCornersTransformation(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f,
) : Transformation() {
    constructor(radius: Float) : this(radius, radius, radius, radius)

    override val cacheKey: String = "${RoundedCornersTransformation::class.qualifiedName}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (topLeft == 0f && topRight == 0f && bottomLeft == 0f && bottomRight == 0f) return input
        val output = Bitmap()
        output.allocN32Pixels(input.width, input.height)
        Canvas(output).use { canvas ->
            val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            canvas.clipRRect(RRect.makeComplexXYWH(0f, 0f, input.width.toFloat(), input.height.toFloat(), radii), true)
            canvas.drawImage(Image.makeFromBitmap(input), 0f, 0f)
        }
        return output
    }
}
