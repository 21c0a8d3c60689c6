package org.zenmetix.mobile

import android.content.Context
import config.ConfigurationProvider
import config.OnlineType
import configbuilder.WorkConfigBuilder
import app.di.CacheFactory
import di.DiApplication
import io.intercom.android.sdk.Intercom
import app.preferences.SettingsRepository
import util.memoize

class SchoolInCloudApplication : DiApplication(), ConfigurationProvider {

    lateinit var settingsRepository: SettingsRepository

    override fun createWorkConfiguration(context: Context): OnlineType =
        WorkConfigBuilder(this).apply {
            primaryFactory = memoize(CacheFactory(this@SchoolInCloudApplication, 0))
            secondaryFactory = memoize(CacheFactory(this@SchoolInCloudApplication, 1))
        }.build()

    override fun onCreate() {
        // Runs first; settingsRepository is lateinit and throws if read below while still
        // unassigned.
        super.onCreate()
        Intercom.initialize(
            this,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )

        // Counts how many times the app has been opened.
        settingsRepository.sharedPreferences.apply {
            // Missing key yields 0, so the first launch stores 1.
            val openCount = getInt("APP_OPEN_COUNTER", 0)
            edit().apply {
                putInt("APP_OPEN_COUNTER", openCount + 1)
                // apply() writes to disk asynchronously, so onCreate doesn't block on it.
                apply()
            }
        }
    }
}
