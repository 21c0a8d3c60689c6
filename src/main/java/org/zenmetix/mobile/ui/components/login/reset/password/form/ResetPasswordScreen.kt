/*
 * Builds the reset-password screen in Compose. ResetPasswordView collects the view model's UI
 * state, works out whether the reset button is enabled, and shows either a loading view or
 * ContentView. ContentView lays out the logo, title, hint card, email field, optional error, reset
 * button and back link in one scrolling column. Email edits are written straight into the view
 * model's mutable state, lowercased and with any error cleared. A button tap checks the address
 * against the platform e-mail pattern and calls resetPassword only when it matches. When the state
 * reports success, the screen navigates to the success route.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form

import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.common.loading.LoadingView
import org.zenmetix.mobile.ui.components.login.Logo
import org.zenmetix.mobile.ui.components.login.reset.password.form.state.ResetPasswordUiErrorsStates
import org.zenmetix.mobile.ui.components.login.reset.password.form.state.ResetPasswordUiState
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall

/**
 * Full-width tappable text. Tapping pops the navigation back stack, returning to whichever
 * destination opened this screen.
 */
@Composable
fun ButtonBack(navController: NavHostController) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below. The same pattern is used throughout this screen.
    val goBackContentDescription = stringResource(R.string.reset_password_screen_go_back_content_desc)
    Text(
        text = stringResource(R.string.reset_password_screen_go_back),
        style = caption2Style.copy(
            color = color21,
            textAlign = TextAlign.Center,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
            .clickableNoIndication {
                navController.popBackStack()
            }
            .semantics {
                contentDescription = goBackContentDescription
            },
    )
}

/**
 * Stateless layout: all data comes from state, and the enabled flag is computed by the caller.
 * Both callbacks default to no-ops, so the preview can render it without a view model.
 */
@Composable
fun ContentView(
    state: ResetPasswordUiState,
    navController: NavHostController,
    isResetEnabled: Boolean,
    onEmailChanged: (String) -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    val resetPasswordConsContentDescription = stringResource(R.string.reset_password_screen_content_desc)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color01,
                RectangleShape,
            ),
    ) {
        // Only this inner column scrolls, so all fields stay reachable on short screens while the
        // outer column keeps the full-screen background.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Logo()
            TopInformation()
            ResetPasswordParentHint()
            // A null email is shown as an empty field. The field is marked as an error whenever
            // any general error is set, not only for e-mail errors.
            EmailTextField(
                state.email ?: "",
                onEmailChanged,
                state.throwGeneralError != null,
            )
            // The error row appears only while throwGeneralError is non-null. Its text is the same
            // default heading whatever error value is set.
            state.throwGeneralError?.let {
                ErrorTextField(
                    Modifier.padding(start = 16.dp, end = 16.dp),
                    stringResource(R.string.default_error_screen_heading),
                    resetPasswordConsContentDescription,
                )
            }
            ResetPasswordButton(
                isResetEnabled,
                onButtonClick,
            )
            ButtonBack(navController)
        }
    }
}

/**
 * Controlled field: it shows value and forwards every keystroke to onEmailChanged. The text
 * changes on screen only if the caller writes the new value back into state.
 */
@Composable
fun EmailTextField(
    value: String,
    onEmailChanged: (String) -> Unit,
    isError: Boolean,
) {
    val insertEmailConsContentDescription = stringResource(R.string.insert_email)
    val resetPasswordConsContentDescription = stringResource(R.string.reset_password_screen_content_desc)
    OutlinedTextField(
        value = value,
        onValueChange = onEmailChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
            .semantics {
                contentDescription = resetPasswordConsContentDescription
            },
        textStyle = caption2Style.copy(
            color = color21,
        ),
        placeholder = {
            InputLabelText(
                Modifier.semantics {
                    contentDescription = insertEmailConsContentDescription
                },
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ico_mail),
                contentDescription = null,
            )
        },
        isError = isError,
        singleLine = true,
        shape = shapeSmall,
        colors = buildColorScheme(),
    )
}

/**
 * Placeholder shown inside the email field while it is empty, in the muted color07 text color.
 */
@Composable
fun InputLabelText(modifier: Modifier) {
    Text(
        text = stringResource(R.string.email),
        modifier = modifier,
        style = caption2Style.copy(
            color = color07,
        ),
    )
}

/**
 * Full-width reset button whose enabled state and spoken description both follow isResetEnabled.
 */
@Composable
fun ResetPasswordButton(
    isResetEnabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // The description is chosen by the enabled flag, so screen readers announce whether the button
    // can currently be used, not just its label.
    val resetPasswordButtonContentDescription =
        when (isResetEnabled) {
            true ->
                stringResource(R.string.reset_password_button_enabled_content_desc)
            false ->
                stringResource(R.string.reset_password_button_disabled_content_desc)
        }
    Button(
        onClick = onButtonClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
            )
            .semantics {
                contentDescription = resetPasswordButtonContentDescription
            },
        enabled = isResetEnabled,
        shape = shapeMedium,
        colors =
        ButtonDefaults.buttonColors(
            disabledContainerColor = color16,
            containerColor = color21,
        ),
    ) {
        Text(
            text = stringResource(id = R.string.reset_password),
            style = caption2Style.copy(
                color = color07,
            ),
        )
    }
}

/**
 * Information card with two lines of hint text on the left and an exclamation icon on the right.
 * All three parts carry the same content description.
 */
@Composable
fun ResetPasswordParentHint() {
    val insertEmailInformationHintDescription = stringResource(R.string.insert_email_hint)
    val insertEmailInformationHint = stringResource(R.string.verification_email_hint)
    val insertEmailInformationHintRegular = stringResource(R.string.verification_email_hint_regular)
    // The padding before background sets the card's outer margin, and the padding after it sets
    // the inner spacing. Swapping their order would move where the colored shape is drawn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .background(
                color16,
                shapeMedium,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
    ) {
        // weight(1f) gives the text column all width left over after the fixed 24dp icon, so long
        // hint text wraps instead of pushing the icon off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = insertEmailInformationHint,
                modifier = Modifier
                    .semantics {
                        contentDescription = insertEmailInformationHintDescription
                    },
                color = color20,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 18.sp,
            )
            // The second hint goes through MarkdownText with a TextStyle that copies the plain
            // Text above, so both lines share color, size and line height.
            MarkdownText(
                insertEmailInformationHintRegular,
                Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = insertEmailInformationHintDescription
                    },
                TextStyle(
                    color = color20,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                    lineHeight = 18.sp,
                ),
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ico_exclamation_mark),
            contentDescription = insertEmailInformationHintDescription,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp),
        )
    }
}

/**
 * Stateful entry point. It owns the view model, derives the button state, reacts to success by
 * navigating, and wires the field and button callbacks to the view model's mutable state.
 */
@Composable
fun ResetPasswordView(
    navController: NavHostController,
    viewModel: ResetPasswordViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // remember without keys is enough here: derivedStateOf reads the uiState delegate, which is
    // backed by Compose state, so the value recomputes whenever the state changes.
    val isResetPasswordEnabled by remember {
        derivedStateOf {
            val isEmailValid = uiState.email?.length ?: 0 > 5
            return@derivedStateOf isEmailValid &&
                uiState.throwGeneralError == null
        }
    }
    // Keyed on the success flag, so the effect runs again only when that flag changes. It
    // navigates only when the flag is true, not when it resets to false.
    LaunchedEffect(uiState.isResetPasswordSuccess) {
        if (uiState.isResetPasswordSuccess) {
            coroutineScope.launch {
                // popUpTo("loginView") is not inclusive: it removes every destination above the
                // login screen, so going back from the success screen returns to login, not to
                // this form.
                navController.navigate("resetPasswordSuccessView") {
                    popUpTo("loginView")
                }
            }
        }
    }
    // While loading, the whole form is replaced, so the field and button cannot be used until
    // isLoading becomes false again.
    when (uiState.isLoading) {
        true -> LoadingView()
        false ->
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                ContentView(
                    state = uiState,
                    navController = navController,
                    isResetEnabled = isResetPasswordEnabled,
                    onEmailChanged = { email ->
                        viewModel.mutableUiState.update {
                            // Locale.ROOT keeps the lowercasing the same on every device locale
                            // (for example, "I" stays "i" under a Turkish locale). Clearing the
                            // error here re-enables the button as soon as the email is long enough
                            // again.
                            it.copy(
                                email = email.lowercase(Locale.ROOT),
                                throwGeneralError = null,
                            )
                        }
                    },
                    onButtonClick = {
                        if (!Patterns.EMAIL_ADDRESS.matcher(viewModel.mutableUiState.value.email ?: "").matches()) {
                            // A non-matching address sets GeneralDataIncorrect. That shows the
                            // error row and, through the derived state, disables the button until
                            // the next edit clears the error. isLoading stays false so the form
                            // remains visible.
                            viewModel.mutableUiState.update {
                                it.copy(
                                    throwGeneralError = ResetPasswordUiErrorsStates.GeneralDataIncorrect,
                                    isLoading = false,
                                )
                            }
                        } else {
                            // Reached only for addresses that match the platform e-mail pattern,
                            // so the view model never receives one that fails this check.
                            viewModel.resetPassword()
                        }
                    },
                )
            }
    }
}

/**
 * Screen title followed by an explanatory paragraph. Both use the title's content description, so
 * screen readers announce the same text for each.
 */
@Composable
fun TopInformation() {
    val resetPasswordTitleContentDescription = stringResource(R.string.reset_password_screen_title_content_desc)
    Text(
        text = stringResource(id = R.string.reset_password_screen_title),
        modifier = Modifier
            .padding(
                top = 48.dp,
                start = 16.dp,
                end = 16.dp,
            )
            .semantics {
                contentDescription = resetPasswordTitleContentDescription
            },
        style = heading1Style,
    )
    Text(
        text = stringResource(id = R.string.login_reset_password_screen_cons_content),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            )
            .semantics {
                contentDescription = resetPasswordTitleContentDescription
            },
        style = caption1Style.copy(
            color = color34,
        ),
    )
}

/**
 * Renders ContentView directly with a default state and the button enabled, using a local nav
 * controller so no view model or Hilt setup is needed.
 */
@Preview
@Composable
private fun DefaultPreview() {
    val navController = rememberNavController()
    ContentView(ResetPasswordUiState(), navController, true)
}
