// Stand-in for the Android Image Cropper library's CropImageView (com.canhub.cropper): the members the app
// calls. The crop frame is the largest frame of the fixed aspect ratio centred on the image (no finger drags
// it here). croppedImageAsync cuts that frame out of the image with android.graphics (the OVAL shape keeps
// the ellipse inside the frame, the corners painted white for JPEG and left transparent otherwise), scales it
// down to the requested size, writes it to a new file in the cache and hands it to the listener.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Shows an image dimmed outside a crop frame and cuts that frame out on request: cropFrame centres
 * the largest frame of the overlay's aspect ratio, and croppedImageAsync crops, resizes,
 * optionally ovalises, writes a file and reports to the listener. Unlike the library, no gesture
 * moves or resizes the frame.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class CropShape { RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY }

    enum class Guidelines { OFF, ON_TOUCH, ON }

    enum class CropCornerShape { RECTANGLE, OVAL }

    enum class RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    /** The outcome of a crop: the written image's address, or the error. */
    class CropResult(val uriContent: Uri?, val error: Exception?, val cropRect: Rect?) {
        val isSuccessful: Boolean get() = error == null

        /** The file path of the written image. */
        fun getUriFilePath(context: Context, uniqueName: Boolean = false): String? = uriContent?.path
    }

    /** The frame drawn over the image; it holds the frame's aspect ratio. */
    val overlayView: CropOverlayView? = CropOverlayView(context)

    private var bitmap: Bitmap? = null
    private var cropShape = CropShape.RECTANGLE
    private var cornerShape = CropCornerShape.RECTANGLE
    /**
     * Guidelines, corner shape and auto-zoom are only stored here and change nothing drawn or cut,
     * unlike the library, which draws guidelines and corner handles and zooms to the frame.
     */
    private var guidelines = Guidelines.ON_TOUCH
    private var autoZoomEnabled = true
    private var listener: OnCropImageCompleteListener? = null

    fun setAutoZoomEnabled(enabled: Boolean) {
        autoZoomEnabled = enabled
    }

    fun setCropShape(shape: CropShape) {
        cropShape = shape
        invalidate()
    }

    fun setGuidelines(value: Guidelines) {
        guidelines = value
    }

    fun setCornerShape(shape: CropCornerShape) {
        cornerShape = shape
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        overlayView?.setFixedAspectRatio(fixed)
    }

    fun setImageBitmap(value: Bitmap?) {
        if (bitmap !== value) {
            bitmap = value
            requestLayout()
            invalidate()
        }
    }

    fun setOnCropImageCompleteListener(value: OnCropImageCompleteListener?) {
        listener = value
    }

    /** The frame to cut, in image pixels. */
    fun cropFrame(width: Int, height: Int): Rect {
        val overlay = overlayView
        val ratio = if (overlay != null && overlay.isFixedAspectRatio && overlay.aspectRatioY > 0)
            overlay.aspectRatioX.toFloat() / overlay.aspectRatioY else width.toFloat() / height
        var frameWidth = width
        var frameHeight = (width / ratio).toInt()
        if (frameHeight > height) {
            frameHeight = height
            frameWidth = (height * ratio).toInt()
        }
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        return Rect(left, top, left + frameWidth.coerceAtLeast(1), top + frameHeight.coerceAtLeast(1))
    }

    /**
     * In this stub the crop runs on the calling thread and the listener is called before this
     * returns, unlike the library, which crops in a background job. A customOutputUri is used only
     * through its file path.
     */
    fun croppedImageAsync(
        saveCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        saveCompressQuality: Int = 90,
        reqWidth: Int = 0,
        reqHeight: Int = 0,
        options: RequestSizeOptions = RequestSizeOptions.RESIZE_INSIDE,
        customOutputUri: Uri? = null,
    ) {
        val source = bitmap
        val result = if (source == null) {
            CropResult(null, IllegalStateException("No image to crop"), null)
        } else try {
            val frame = cropFrame(source.width, source.height)
            var cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height())
            cropped = resized(cropped, reqWidth, reqHeight, options)
            if (cropShape == CropShape.OVAL) cropped = oval(cropped, saveCompressFormat == Bitmap.CompressFormat.JPEG)
            val file = customOutputUri?.path?.let { File(it) } ?: File(
                File(context.cacheDir, "cropped").apply { mkdirs() },
                "cropped_${System.nanoTime()}." + if (saveCompressFormat == Bitmap.CompressFormat.JPEG) "jpg" else "png"
            )
            FileOutputStream(file).use { cropped.compress(saveCompressFormat, saveCompressQuality, it) }
            CropResult(Uri.fromFile(file), null, frame)
        } catch (e: Exception) {
            CropResult(null, e, null)
        }
        listener?.onCropImageComplete(this, result)
    }

    private fun resized(image: Bitmap, reqWidth: Int, reqHeight: Int, options: RequestSizeOptions): Bitmap {
        if (reqWidth <= 0 || reqHeight <= 0 || options == RequestSizeOptions.NONE) return image
        val scale = when (options) {
            RequestSizeOptions.RESIZE_EXACT -> return Bitmap.createScaledBitmap(image, reqWidth, reqHeight, true)
            RequestSizeOptions.RESIZE_FIT -> minOf(reqWidth.toFloat() / image.width, reqHeight.toFloat() / image.height)
            else -> minOf(1f, reqWidth.toFloat() / image.width, reqHeight.toFloat() / image.height)
        }
        if (scale == 1f) return image
        return Bitmap.createScaledBitmap(image, (image.width * scale).toInt().coerceAtLeast(1), (image.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun oval(image: Bitmap, opaque: Boolean): Bitmap {
        val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        if (opaque) canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawOval(RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()), paint)
        return output
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val image = bitmap
        var height = if (image == null || image.width == 0) width else width * image.height / image.width
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = height.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(width, height)
    }

    /** The image fitted into the view, dimmed outside the crop frame, with the frame's outline. */
    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        canvas.drawBitmap(image, null, RectF(left, top, left + image.width * scale, top + image.height * scale), null)
        val frame = cropFrame(image.width, image.height)
        val shown = RectF(left + frame.left * scale, top + frame.top * scale, left + frame.right * scale, top + frame.bottom * scale)
        val dim = Paint().apply { color = Color.argb(120, 0, 0, 0) }
        canvas.drawRect(left, top, left + image.width * scale, shown.top, dim)
        canvas.drawRect(left, shown.bottom, left + image.width * scale, top + image.height * scale, dim)
        canvas.drawRect(left, shown.top, shown.left, shown.bottom, dim)
        canvas.drawRect(shown.right, shown.top, left + image.width * scale, shown.bottom, dim)
        val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = Color.WHITE }
        if (cropShape == CropShape.OVAL) canvas.drawOval(shown, outline) else canvas.drawRect(shown, outline)
    }
}

/** The crop frame's settings: its aspect ratio and whether it is fixed. */
class CropOverlayView(context: Context) : View(context) {
    var aspectRatioX = 1
        private set
    var aspectRatioY = 1
        private set
    var isFixedAspectRatio = false
        private set

    fun setAspectRatioX(value: Int) {
        aspectRatioX = value
    }

    fun setAspectRatioY(value: Int) {
        aspectRatioY = value
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        isFixedAspectRatio = fixed
    }
}
