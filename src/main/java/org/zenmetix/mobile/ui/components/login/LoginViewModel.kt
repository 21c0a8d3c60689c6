package org.zenmetix.mobile.ui.components.login

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import resource.ErrorResource
import resource.Loading
import resource.Success
import app.profile.UserProfileUpdateModel
import role.UserRole
import app.usecase.AuthUseCase
import app.usecase.LoginParams
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import app.configuration.ConfigurationRepository
import session.LocalSessionConfiguration
import analytics.Analytics
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsEmailStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsGeneralStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiState
import org.zenmetix.mobile.ui.components.login.state.LoginUiStepState

class LoginViewModel(
    private val authConfig: AuthUseCase,
    private val userRepository: ProfileUseCase,
    private val agreementRepository: ProfileUseCase,
    private val settings: SessionRoleUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val localSessionConfiguration: LocalSessionConfiguration,
) : ViewModel() {

    val uiStateFlow = MutableStateFlow(LoginUiState())
    val uiState = uiStateFlow.asStateFlow()

    init {
        uiStateFlow.value = LoginUiState()
    }

    fun login() {
        // Null email or password is sent as an empty string.
        val login = LoginParams(
            uiStateFlow.value.email ?: "",
            uiStateFlow.value.password ?: ""
        )

        // observe login and api call
        authConfig.login(login).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    // A 400 is shown as incorrect credentials with no retry; any other error
                    // offers a retry that rebuilds the params from the current email and password.
                    if (resource.code == 400) {
                        uiStateFlow.update {
                            it.copy(isLoading = false, generalError = LoginUiErrorsGeneralStates.GeneralDataIncorrect)
                        }
                    } else {
                        updateState { login() }
                    }
                }

                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }

                is Success -> {

                    // Configuration and profile are fetched in parallel, with neither waiting on
                    // the other; a failure in either sets the shared error state with its own
                    // retry.
                    fetchMobileConfiguration()

                    getUserProfile()
                }
            }
        }.launchIn(viewModelScope)
    }

    fun setMobileAgreement(
        mobileAgreement: Boolean,
        regulationsAgreement: Boolean,
        marketingAgreement: Boolean,
    ) {
        // Loading is set before the request starts, so the UI is busy even before the first
        // Loading emission.
        uiStateFlow.update { it.copy(isLoading = true) }

        // Only students send the marketing choice as the data-processing agreement; every other
        // role sends false.
        val dataProcessingAgreement =
            if (settings.resolveRoleKind() == UserRole.student) marketingAgreement else false

        val data = UserProfileUpdateModel(
            mobileAgreement = mobileAgreement,
            regulationsAgreement = regulationsAgreement,
            dataProcessingAgreement = dataProcessingAgreement
        )

        agreementRepository.updateProfile(data, false).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    updateState {
                        // The retry reuses the same three choices, not the current UI state.
                        setMobileAgreement(
                            mobileAgreement,
                            regulationsAgreement,
                            marketingAgreement
                        )
                    }
                }
                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is Success -> uiStateFlow.update { it.copy(isUserProfileDownloaded = true) }
            }
        }.launchIn(viewModelScope)
    }

    fun validateInput() {
        // A null email counts as invalid.
        val isValidEmail = uiStateFlow.value.email?.let {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        } ?: false

        // True when the password is null or empty, so it is negated below; login is enabled only
        // for a matching email and a non-empty password.
        val isValidPassword = uiStateFlow.value.password.isNullOrEmpty()

        uiStateFlow.update {
            it.copy(isLoginEnable = isValidEmail && !isValidPassword)
        }
    }

    fun validateEmail(): Boolean {
        val email = uiStateFlow.value.email
        return when {
            // A null email and a malformed one get different error states; only a matching email
            // clears the error.
            email == null -> {
                uiStateFlow.update { it.copy(emailState = LoginUiErrorsEmailStates.EmailIsNull) }
                false
            }

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                uiStateFlow.update { it.copy(emailState = LoginUiErrorsEmailStates.EmailIsIncorrect) }
                false
            }

            else -> {
                uiStateFlow.update { it.copy(emailState = null) }
                true
            }
        }
    }

    // Stops loading and shows the error state with a retry action.
    private fun updateState(action: () -> Unit) {
        uiStateFlow.update { it.copy(isLoading = false, isError = true, onRetry = action) }
    }

    private fun getUserProfile() {
        userRepository.updateProfileField(null).onEach { resource ->
            when (resource) {
                is ErrorResource -> updateState { getUserProfile() }
                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is Success -> {
                    val result = resource.data

                    // Both flags must be set; if either is missing, the regulations step is shown
                    // instead of finishing login.
                    val mobileAgreement =
                        result.mobileAgreement && result.privacyPolicyAgreement

                    // Analytics gets the profile on every successful fetch, before the regulations
                    // check.
                    Analytics.setUserProfile(result)

                    when {
                        !mobileAgreement -> uiStateFlow.update {
                            it.copy(
                                isLoading = false,
                                loginState = LoginUiStepState.REGULATIONS_VIEW,
                                userRole = settings.resolveRoleKind(),
                                isLogin = true,
                            )
                        }

                        else -> uiStateFlow.update { it.copy(isLoading = false, isUserProfileDownloaded = true) }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchMobileConfiguration() {
        configurationRepository.getMobileConfiguration().onEach { result ->
            result.onSuccess { localSessionConfiguration.setMobileConfiguration(it) }
            result.onError { updateState { fetchMobileConfiguration() } }
        }.launchIn(viewModelScope)
    }
}
