// Stand-in for androidx.core.content.FileProvider: shares files under the folders that its <paths> resource
// (meta-data android.support.FILE_PROVIDER_PATHS) names as content:// addresses, and opens them for the app
// given the address (the camera writes the photo through it). Only cache-path and files-path are read.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileNotFoundException

open class FileProvider : ContentProvider() {
    private lateinit var roots: Map<String, File>

    override fun onCreate() = true

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        roots = roots(context, info)
    }

    private fun fileFor(uri: Uri): File {
        val root = roots[uri.pathSegments.first()] ?: throw FileNotFoundException(uri.toString())
        val file = File(root, uri.pathSegments.drop(1).joinToString("/")).canonicalFile
        if (!file.path.startsWith(root.path + File.separator)) throw SecurityException(uri.toString())
        return file
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode))

    /**
     * In this stub the type is always null, where androidx answers from the file's extension.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Query throws here, where androidx answers with the file's display name and size.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        throw UnsupportedOperationException("Not called here")

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("Not called here")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Not called here")

    /**
     * Delete throws here, where androidx deletes the file.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Not called here")

    companion object {
        private const val META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS"

        /** The content:// address of [file], which must lie under one of the provider's shared folders. */
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("No provider for $authority")
            val path = file.canonicalPath
            val (name, root) = roots(context, info).entries.firstOrNull { path.startsWith(it.value.path + File.separator) }
                ?: throw IllegalArgumentException("$path is not in a shared folder")
            return Uri.Builder().scheme("content").authority(authority).appendPath(name)
                .appendEncodedPath(Uri.encode(path.substring(root.path.length + 1), "/"))
                .build()
        }

        private fun roots(context: Context, info: ProviderInfo): Map<String, File> {
            val parser = context.resources.getXml(info.metaData.getInt(META_DATA_FILE_PROVIDER_PATHS))
            val roots = mutableMapOf<String, File>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Tags other than cache-path and files-path are skipped here, while androidx also
                // reads tags such as external-path and root-path.
                val base = when (parser.name) {
                    "cache-path" -> context.cacheDir
                    "files-path" -> context.filesDir
                    else -> continue
                }
                roots[parser.getAttributeValue(null, "name")] =
                    File(base, parser.getAttributeValue(null, "path").orEmpty()).canonicalFile
            }
            return roots
        }
    }
}
