/*
 * Builds a Coil image cache chosen by id: 0 gives a memory cache capped at a quarter of the app's
 * available memory, and any other id gives a disk cache under the app cache directory's
 * image_cache folder, built anew on each call.
 */
package app.di

import coil3.PlatformContext
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath
import org.zenmetix.mobile.SchoolInCloudApplication

class CacheFactory(
    val application: SchoolInCloudApplication,
    val id: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (id) {
            0 -> {
                val builder = MemoryCache.Builder()
                builder.maxSizePercent(PlatformContext.INSTANCE, 0.25)
                builder.build()
            }

            else -> {
                val builder = DiskCache.Builder()
                val cacheDir = application.cacheDir
                val directory = cacheDir.resolve("image_cache")
                builder.directory(directory.toOkioPath())
                builder.maxSizePercent(0.0)
                // Caps the disk cache at 5 × 1024 × 1024 = 5,242,880 bytes; the zero percentage
                // set just above leaves this byte limit as the only bound.
                builder.maxSizeBytes(5 * 1024 * 1024L)
                builder.build()
            }
        }
    }
}
