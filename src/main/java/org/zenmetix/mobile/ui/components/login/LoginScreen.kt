/*
 * Drives the login flow UI from a view model's state and routes the user away once login succeeds.
 * LoginView collects the view model's state, navigates on success and hands the state plus the
 * view model's methods as callbacks to LoginViewContent. That function picks the credential input
 * view or the regulations view by step state and overlays the general error view when the error
 * flag is set. The preview feeds default state and no-op callbacks, so the content renders without
 * a view model or navigation host.
 */
package org.zenmetix.mobile.ui.components.login

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import db.UserRole
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.login.state.LoginUiState
import org.zenmetix.mobile.ui.components.login.state.LoginUiStepState
import org.zenmetix.mobile.ui.utils.regulationsLink

@Composable
fun LoginView(navController: NavHostController, model: LoginViewModel) {
    val viewModel = model
    val loginState by viewModel.uiState.collectAsState()
    // Keyed only on isUserLoggedSuccess, so this reruns when that flag changes, and showFirstLogin
    // is read as it stands at that moment.
    LaunchedEffect(loginState.isUserLoggedSuccess) {
        if (loginState.isUserLoggedSuccess && !loginState.showFirstLogin)
            // Popping up to the graph's own id, inclusive, empties the back stack, so back from
            // home cannot return to login.
            navController.navigate("homeRoute") {
                popUpTo(navController.graph.id) { inclusive = true }
            }

        if (loginState.isUserLoggedSuccess && loginState.showFirstLogin)
            // The first-login route carries the user's role as a path argument.
            navController.navigate("firstLoginStartView/${loginState.userRole}") {
                popUpTo(navController.graph.id) { inclusive = true }
            }
    }
    LoginViewContent(
        loginUiState = loginState,
        navController = navController,
        clearGeneralErrorAndLoading = viewModel::clearGeneralErrorAndLoading,
        clearGeneralError = viewModel::clearGeneralError,
        onButtonClick = viewModel::validateInputFields,
        onShowPasswordChanged = viewModel::updateShowPassword,
        onPasswordChanged = viewModel::updatePassword,
        onEmailChanged = viewModel::updateEmail,
        validateEmail = viewModel::validateEmail,
        isUserAdult = viewModel::isUserAdult,
        onClickAccept = viewModel::setMobileAgreement,
        onClickCheckbox = viewModel::onClickCheckbox
    )
}

/**
 * Opt-in is required because testTagsAsResourceId below is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginViewContent(
    loginUiState: LoginUiState,
    navController: NavHostController,
    clearGeneralErrorAndLoading: () -> Unit,
    clearGeneralError: () -> Unit,
    onButtonClick: () -> Unit,
    onShowPasswordChanged: (Boolean) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    validateEmail: () -> Boolean,
    isUserAdult: () -> Boolean,
    onClickAccept: (Boolean, Boolean, Boolean) -> Unit,
    onClickCheckbox: (Boolean, Boolean) -> Unit
) {
    // The error view is drawn in addition to, not instead of, the content below, since the two
    // checks are independent.
    if (loginUiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralErrorAndLoading()
                loginUiState.lastSendToApi()
            },
            onClickBackButton = {
                clearGeneralError()
                navController.popBackStack()
            }
        )
    }
    if (loginUiState.isLoading) {
        // Nothing is drawn while loading
    } else {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            // Any step state other than these two renders nothing inside the box.
            when (loginUiState.stepState) {
                LoginUiStepState.INPUT_VIEW -> {
                    LoginInputView(
                        loginUiState = loginUiState,
                        navController = navController,
                        validateEmail = { validateEmail() },
                        onEmailChanged = onEmailChanged,
                        onPasswordChanged = onPasswordChanged,
                        onShowPasswordChanged = onShowPasswordChanged,
                        onButtonClick = onButtonClick
                    )
                }

                LoginUiStepState.REGULATIONS_VIEW -> {
                    // Read during composition because the onDismiss lambda below cannot read a
                    // composition local when it runs.
                    val context = LocalContext.current
                    // The regulations link depends on the user role, so different roles may see
                    // different documents.
                    val statuteLink = regulationsLink(loginUiState.userRole)
                    LoginRegulationsView(
                        statuteLink,
                        loginUiState.userRole,
                        onClickCheckbox = onClickCheckbox,
                        isChecked = loginUiState.isButtonAcceptEnable,
                        onClickAccept = onClickAccept,
                        isUserAdult = isUserAdult,
                        onDismiss = {
                            when (loginUiState.userRole) {
                                // On dismiss, students open the statute inside the app, and every
                                // other role gets an external view intent for a fixed address.
                                UserRole.student -> {
                                    navController.navigate("homeStatuteView")
                                }

                                else -> {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse("https://app.example/statute/mobile-app-regulations")
                                    context.startActivity(intent, null)
                                }
                            }
                        }
                    )
                }

                else -> {}
            }
        }
    }
}

@Preview
@Composable
private fun LoginPreview() {
    val navController = rememberNavController()
    // With a default LoginUiState, what the preview shows depends entirely on that class's default
    // step and flags.
    val state = LoginUiState()
    LoginViewContent(
        loginUiState = state,
        navController = navController,
        clearGeneralErrorAndLoading = { },
        clearGeneralError = { },
        onButtonClick = {},
        onShowPasswordChanged = {},
        onPasswordChanged = {},
        onEmailChanged = {},
        validateEmail = { true },
        isUserAdult = { true },
        onClickAccept = { _, _, _ -> },
        onClickCheckbox = { _, _ -> }
    )
}
