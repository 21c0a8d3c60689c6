/*
 * Acts as the Android application class: it supplies Coil's singleton image loader, built with
 * memory and disk caches from CacheFactory, and on startup it initializes Intercom and increments
 * a launch counter in shared preferences.
 */
package org.zenmetix.mobile

import coil3.PlatformContext
import coil3.SingletonImageLoader.Factory as ConfigurationProvider
import coil3.ImageLoader as OnlineType
import coil3.ImageLoader.Builder as WorkConfigBuilder
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import app.di.CacheFactory
import di.DiApplication
import io.intercom.android.sdk.Intercom
import app.preferences.SettingsRepository

class SchoolInCloudApplication : DiApplication(), ConfigurationProvider {

    /**
     * Must be assigned before onCreate reads it after super.onCreate(); otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsRepository: SettingsRepository

    @Suppress("UNCHECKED_CAST")
    override fun newImageLoader(context: PlatformContext): OnlineType =
        WorkConfigBuilder(context).apply {
            // Each CacheFactory is cast to a provider lambda, so Coil creates the cache lazily
            // when it first needs it.
            memoryCache(CacheFactory(this@SchoolInCloudApplication, 0) as () -> MemoryCache?)
            diskCache(CacheFactory(this@SchoolInCloudApplication, 1) as () -> DiskCache?)
        }.build()

    override fun onCreate() {
        super.onCreate()
        Intercom.initialize(
            this,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )

        // Counts how many times the app has been opened.
        settingsRepository.sharedPreferences.apply {
            // Defaults to 0 when the key is missing, so the first launch stores 1.
            val openCount = getInt("APP_OPEN_COUNTER", 0)
            edit().apply {
                putInt("APP_OPEN_COUNTER", openCount + 1)
                // SharedPreferences.apply() writes asynchronously, so the new count is not
                // guaranteed to be on disk when onCreate returns.
                apply()
            }
        }
    }
}
