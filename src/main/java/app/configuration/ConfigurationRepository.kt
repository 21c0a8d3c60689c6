package app.configuration

import app.api.ConfigurationApi
import app.network.emitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.data.models.update.request.AppVersionRequestDTO

/**
 * The server's mobile configuration and the app-version checks. Each flow emits one result.
 */
class ConfigurationRepository(
    val configurationApi: ConfigurationApi
) {
    /** The features switched on for the app, as [MobileConfiguration]. */
    fun getMobileConfiguration(): Flow<Any?> = flow {
        emitResult(configurationApi.getMobileConfiguration()) {
            MobileConfiguration(it.showEducationProgress, it.isFinancialSupportEnabled)
        }
    }

    /** true when the server no longer accepts this app's version, so an update is needed. */
    fun checkNewVersion(): Flow<Any?> = flow {
        emitResult(configurationApi.checkAppVersion(AppVersionRequestDTO(APP_VERSION))) { !it.isValid }
    }

    /** The newest Android app version the server offers, e.g. "2.9.0". */
    fun getAndroidVersion(): Flow<Any?> = flow {
        emitResult(configurationApi.getAppVersion()) { it.androidVersion }
    }

    companion object {
        /** The version of this app, as HomeViewModel compares it. */
        const val APP_VERSION = "2.8.0"
    }
}
