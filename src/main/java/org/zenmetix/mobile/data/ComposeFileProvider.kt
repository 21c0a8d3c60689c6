package org.zenmetix.mobile.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where a photo taken with the camera is written: a new file under the app's cache "images"
 * folder, shared with the camera app as a content:// address through the manifest's FileProvider
 * (the path res/xml/file_paths.xml shares).
 */
object ComposeFileProvider {
    /** A new, empty image file's address for the camera to write into. */
    fun getImageUri(context: Context): Uri {
        val directory = File(context.cacheDir, "images")
        directory.mkdirs()
        val file = File.createTempFile("selected_image_", ".jpg", directory)
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
