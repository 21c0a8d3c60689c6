package configuration

import app.api.ConfigurationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.data.models.learningprogress.MobileConfigurationDTO
import org.zenmetix.mobile.data.models.update.request.AppVersionRequestDTO
import resource.AvatarResult
import resource.Loading
import resource.Resource
import resource.ResultFactory

/**
 * The app's mobile configuration (GET /mobile/configuration/): which optional features the server
 * turns on for this user.
 */
class ConfigurationRepository(private val configurationApi: ConfigurationApi) {

    /** Emits Loading, then the configuration or the server's error. */
    fun getMobileConfiguration(): Flow<Resource<MobileConfigurationDTO>> = flow {
        emit(Loading())
        val response = configurationApi.getMobileConfiguration()
        val body = response.body()
        when {
            !response.isSuccessful -> emit(
                ResultFactory.error(
                    response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
            body == null -> emit(ResultFactory.error("Empty response body", response.code()))
            else -> emit(AvatarResult(body))
        }
    }

    /** true when the server no longer accepts this app's version, so an update is needed. */
    fun checkNewVersion(): Flow<Resource<Boolean>> = flow {
        emit(Loading())
        val response = configurationApi.checkAppVersion(AppVersionRequestDTO(APP_VERSION))
        val body = response.body()
        when {
            !response.isSuccessful -> emit(
                ResultFactory.error(
                    response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
            body == null -> emit(ResultFactory.error("Empty response body", response.code()))
            else -> emit(AvatarResult(!body.isValid))
        }
    }

    /** The newest Android app version the server offers, e.g. "2.9.0". */
    fun getAndroidVersion(): Flow<Resource<String>> = flow {
        emit(Loading())
        val response = configurationApi.getAppVersion()
        val body = response.body()
        when {
            !response.isSuccessful -> emit(
                ResultFactory.error(
                    response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
            body == null -> emit(ResultFactory.error("Empty response body", response.code()))
            else -> emit(AvatarResult(body.androidVersion))
        }
    }

    companion object {
        /** The version of this app, as HomeViewModel compares it. */
        const val APP_VERSION = "2.8.0"
    }
}
