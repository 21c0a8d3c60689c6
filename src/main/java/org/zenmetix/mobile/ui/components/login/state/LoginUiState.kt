package org.zenmetix.mobile.ui.components.login.state

import db.UserRole

/**
 * Class specifying items of screen
 * */
data class LoginUiState(
    /** Global loading */
    val isLoading: Boolean = false,

    /** Global error */
    val isGeneralError: Boolean = false,

    /** Last send data to api */
    val lastSendToApi: () -> Unit = {},

    /** Is login button active */
    val isLoggingButtonActive: Boolean = false,

    /** Step state */
    val stepState: LoginUiStepState = LoginUiStepState.INPUT_VIEW,

    /** Is password shown */
    val isShowPassword: Boolean = false,

    /** Current user email */
    val email: String? = null,

    /** Current user password */
    val password: String? = null,

    /** Email error */
    val throwEmailError: LoginUiErrorsEmailStates? = null,

    /** Password error */
    val throwPasswordError: LoginUiErrorsPasswordStates? = null,

    /** Global error */
    val throwGeneralError: LoginUiErrorsGeneralStates? = null,

    /** Is button accept enable */
    val isButtonAcceptEnable: Boolean = true,

    /** Is user logged in successfully */
    val isUserLoggedSuccess: Boolean = false,

    /** Whether the first login flow is shown */
    val showFirstLogin: Boolean = false,

    /** Role of the user */
    val userRole: UserRole = UserRole.student,
)
