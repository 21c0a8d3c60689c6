/*
 * Builds a multipart form part for uploading an image from a file path, first rewriting that
 * file's content in place. A null or empty path yields a part with an empty value; a failure to
 * build the part yields null.
 */
package org.zenmetix.mobile.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

fun prepareImageUpload(fileUri: String?, param: String, scale: Boolean): MultipartBody.Part? {
    if (fileUri == null || fileUri.isEmpty()) {
        return MultipartBody.Part.createFormData(param, "")
    } else {
        try {
            val file = File(fileUri)
            try {
                // This overwrites the original file. It is scaled to 256x256 without keeping the
                // aspect ratio and saved as JPEG at quality 100, or saved as WEBP at quality 20.
                // Any throwable from decoding or compressing is swallowed, and the upload goes
                // ahead.
                val bitmap = BitmapFactory.decodeFile(file.path)
                if (scale) {
                    val bitmapScaled = Bitmap.createScaledBitmap(bitmap, 256, 256, false)
                    FileOutputStream(file).use { bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } else {
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 20, it) }
                }
            } catch (e: Throwable) {
                //No webp compression
            }
            val mediaType = "image/*".toMediaType()
            val requestBody = file.asRequestBody(mediaType)
            return MultipartBody.Part.createFormData(param, file.name, requestBody)
        } catch (e: Exception) {
            return null
        }
    }
}

/** The multipart image part for the file, as [prepareImageUpload] builds it; the event form calls it by this name. */
fun createImagePart(fileUri: String?, param: String, scale: Boolean): MultipartBody.Part? = prepareImageUpload(fileUri, param, scale)
