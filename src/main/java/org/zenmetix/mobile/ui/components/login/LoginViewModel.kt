/*
 * Drives a login screen by keeping one LoginUiState in a MutableStateFlow that the input handlers,
 * validation and network callbacks all change through update. Submitting collects the login flow.
 * On success it starts two separate requests, one for the mobile configuration and one for the
 * user profile. The profile decides whether to show the regulations step, which then sends its
 * agreements through setMobileAgreement, or to mark the user as logged in. Each failure that is
 * not a 400 login response stops loading, sets isGeneralError and stores a lambda in lastSendToApi
 * that repeats the failed call.
 */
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
import resource.onError
import resource.onSuccess
import resource.AvatarResult as Success
import app.profile.UserProfileUpdateModel
import db.UserRole
import app.profile.UserProfileModel
import app.role.Role
import app.usecase.AuthUseCase
import app.usecase.LoginParams
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import configuration.ConfigurationRepository
import session.LocalSessionConfiguration
import analytics.Analytics
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsEmailStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsGeneralStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsPasswordStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiState
import org.zenmetix.mobile.ui.components.login.state.LoginUiStepState

/**
 * userRepository reads the profile and agreementRepository writes the agreements, although both
 * have the same ProfileUseCase type; settings supplies the role used for the consent and the
 * regulations step.
 */
class LoginViewModel(
    private val authConfig: AuthUseCase,
    private val userRepository: ProfileUseCase,
    private val agreementRepository: ProfileUseCase,
    private val settings: SessionRoleUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val localSessionConfiguration: LocalSessionConfiguration,
) : ViewModel() {

    /**
     * Every write goes through update, an atomic compare-and-set, so coroutines finishing at the
     * same time keep each other's fields.
     */
    val uiStateFlow = MutableStateFlow(LoginUiState())
    val uiState = uiStateFlow.asStateFlow()

    init {
        uiStateFlow.value = LoginUiState()
    }

    fun login() {
        // A null email or password is sent as an empty string; validateInputFields only calls this
        // once the email matches and the password is non-empty.
        val login = LoginParams(
            uiStateFlow.value.email ?: "",
            uiStateFlow.value.password ?: ""
        )

        // observe login and api call
        authConfig.login(login).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    // A 400 is shown as incorrect login data and stores no retry. Any other error
                    // stores a lambda that calls login again, which reads the email and password
                    // from the state at retry time.
                    if (resource.code == 400) {
                        uiStateFlow.update {
                            it.copy(isLoading = false, throwGeneralError = LoginUiErrorsGeneralStates.GeneralDataIncorrect)
                        }
                    } else {
                        updateState { login() }
                    }
                }

                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }

                is Success<*> -> {

                    // These collect independently in viewModelScope, so neither waits for the
                    // other, and a failure in either stores its own retry.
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
        // Loading is set before the request starts, so progress shows even before the flow emits
        // Loading.
        uiStateFlow.update { it.copy(isLoading = true) }

        // Only adults, who are offered the marketing consent, send the marketing choice as the
        // data-processing agreement; students send false.
        val dataProcessingAgreement =
            if (isUserAdult()) marketingAgreement else false

        // For example, an adult who picks marketing true sends dataProcessingAgreement true, while
        // a student sends false whatever was picked.
        val data = UserProfileUpdateModel(
            mobileAgreement = mobileAgreement,
            privacyPolicyAgreement = regulationsAgreement,
            dataProcessingAgreement = dataProcessingAgreement
        )

        // The retry lambda captures the three original arguments, so repeating it sends the same
        // choices.
        agreementRepository.updateProfile(data, false).onEach { resource ->
            when (resource) {
                is ErrorResource -> {
                    updateState {
                        setMobileAgreement(
                            mobileAgreement,
                            regulationsAgreement,
                            marketingAgreement
                        )
                    }
                }
                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is Success<*> -> uiStateFlow.update { it.copy(isUserLoggedSuccess = true) }
            }
        }.launchIn(viewModelScope)
    }

    fun validateInput() {
        val isValidEmail = uiStateFlow.value.email?.let {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        } ?: false

        // This holds true when the password is missing, which is why it is negated below.
        val isValidPassword = uiStateFlow.value.password.isNullOrEmpty()

        uiStateFlow.update {
            it.copy(isLoggingButtonActive = isValidEmail && !isValidPassword)
        }
    }

    /**
     * Writes the field error as a side effect: null gives EmailIsNull, any non-matching text
     * (including "") gives EmailIsIncorrect, and a match clears the error.
     */
    fun validateEmail(): Boolean {
        val email = uiStateFlow.value.email
        return when {
            email == null -> {
                uiStateFlow.update { it.copy(throwEmailError = LoginUiErrorsEmailStates.EmailIsNull) }
                false
            }

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                uiStateFlow.update { it.copy(throwEmailError = LoginUiErrorsEmailStates.EmailIsIncorrect) }
                false
            }

            else -> {
                uiStateFlow.update { it.copy(throwEmailError = null) }
                true
            }
        }
    }

    /**
     * Typing clears the field's error, so the error only comes back on the next submit; the button
     * state is then recomputed.
     */
    fun updateEmail(email: String) {
        uiStateFlow.update { it.copy(email = email, throwEmailError = null) }
        validateInput()
    }

    fun updatePassword(password: String) {
        uiStateFlow.update { it.copy(password = password, throwPasswordError = null) }
        validateInput()
    }

    fun updateShowPassword(isShowPassword: Boolean) {
        uiStateFlow.update { it.copy(isShowPassword = isShowPassword) }
    }

    /**
     * The login button: a valid e-mail and a non-empty password send the login request; otherwise
     * the field errors are shown and nothing is sent.
     */
    fun validateInputFields() {
        // The email is validated first, so both field errors can show at once when both fields are
        // bad.
        val isValidEmail = validateEmail()
        val isPasswordEmpty = uiStateFlow.value.password.isNullOrEmpty()
        if (isPasswordEmpty) {
            uiStateFlow.update { it.copy(throwPasswordError = LoginUiErrorsPasswordStates.PasswordIsNull) }
        }
        if (isValidEmail && !isPasswordEmpty) {
            login()
        }
    }

    fun clearGeneralError() {
        // Only the flag is cleared; lastSendToApi keeps the last stored retry.
        uiStateFlow.update { it.copy(isGeneralError = false) }
    }

    // The retry runs right after this, so loading is shown until it answers.
    fun clearGeneralErrorAndLoading() {
        uiStateFlow.update { it.copy(isGeneralError = false, isLoading = true) }
    }

    // The marketing consent is offered to adults only: every role but a (not adult) student.
    fun isUserAdult(): Boolean = settings.resolveRole() != Role.STUDENT

    // Accepting needs both the terms and the regulations checked.
    fun onClickCheckbox(termsChecked: Boolean, regulationsChecked: Boolean) {
        uiStateFlow.update { it.copy(isButtonAcceptEnable = termsChecked && regulationsChecked) }
    }

    // Stops loading and shows the error state with a retry action.
    private fun updateState(action: () -> Unit) {
        // The new action replaces any earlier stored one, so only the latest failure can be
        // retried.
        uiStateFlow.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = action) }
    }

    private fun getUserProfile() {
        // The profile is fetched by calling updateProfileField with null, and the Success data is
        // cast to UserProfileModel.
        userRepository.updateProfileField(null).onEach { resource ->
            when (resource) {
                is ErrorResource -> updateState { getUserProfile() }
                is Loading -> uiStateFlow.update { it.copy(isLoading = true) }
                is Success<*> -> {
                    val result = resource.data as UserProfileModel

                    // Both the mobile and the privacy-policy agreements must be true. If either is
                    // missing, the regulations step is shown together with the role.
                    val mobileAgreement =
                        result.mobileAgreement && result.privacyPolicyAgreement

                    // The profile is stored before the branch, so analytics gets it on both paths.
                    Analytics.userProfile = result

                    when {
                        !mobileAgreement -> uiStateFlow.update {
                            it.copy(
                                isLoading = false,
                                stepState = LoginUiStepState.REGULATIONS_VIEW,
                                userRole = settings.resolveRoleKind(),
                                showFirstLogin = true,
                            )
                        }

                        else -> uiStateFlow.update { it.copy(isLoading = false, isUserLoggedSuccess = true) }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchMobileConfiguration() {
        // onSuccess and onError are both applied to every emission. A success stores the
        // configuration in the local session, and an error stores a retry of this fetch, even
        // though the login itself succeeded.
        configurationRepository.getMobileConfiguration().onEach { result ->
            result.onSuccess { localSessionConfiguration.setMobileConfiguration(it) }
            result.onError { updateState { fetchMobileConfiguration() } }
        }.launchIn(viewModelScope)
    }
}
