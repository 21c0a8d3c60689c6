package org.zenmetix.mobile.ui.components.login.state

/**
 * Which part of the login screen is shown: the e-mail and password form, or the regulations to
 * accept before login goes on.
 */
enum class LoginUiStepState {
    INPUT_VIEW,
    REGULATIONS_VIEW,
}
