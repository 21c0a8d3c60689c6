package configuration

import app.api.ConfigurationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.data.models.learningprogress.MobileConfigurationDTO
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
}
