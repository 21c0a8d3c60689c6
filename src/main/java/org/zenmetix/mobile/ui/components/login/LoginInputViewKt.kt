/*
 * Builds the login screen from small stateless Compose pieces. LoginInputView reads a
 * LoginUiState, turns its email, password and general error states into message text, and stacks
 * the logo, greeting, email and password fields, error banner, reset-password link, login button
 * and join link in a scrolling column, with terms and privacy links below. User input leaves
 * through callbacks (onEmailChanged, onPasswordChanged, onShowPasswordChanged, validateEmail,
 * onButtonClick) and comes back only as a new LoginUiState. The pieces keep no state of their own
 * beyond a remembered AccessibilityManager.
 */
package org.zenmetix.mobile.ui.components.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.TextStyleCaption1
import org.zenmetix.mobile.ui.common.TextStyleCaption2
import org.zenmetix.mobile.ui.common.TextStyleHeading1
import org.zenmetix.mobile.ui.common.TextStyleHeading2
import org.zenmetix.mobile.ui.common.TextStyleLabel1
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.markdown.MarkdownText as MarkdownTextString
import org.zenmetix.mobile.ui.common.semantics.NoSemanticsPasswordVisualTransformation
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsEmailStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsGeneralStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsPasswordStates
import org.zenmetix.mobile.ui.components.login.state.LoginUiState
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.theme.backgroundColor
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.disabledButtonColor
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.labelTextColor
import org.zenmetix.mobile.ui.theme.logoBackgroundColor
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall

/**
 * Both texts get the same contentDescription: the hello and welcome-back strings joined with no
 * separator. A screen reader reads that full phrase on either element, not each element's own
 * visible text.
 */
@Composable
fun TopInformation() {
    // Top information
    val title = stringResource(id = R.string.hello) + stringResource(id = R.string.welcomeBack)
    Text(
        text = stringResource(id = R.string.hello),
        modifier = Modifier
            .padding(start = 16.dp, top = 48.dp, end = 16.dp)
            .semantics { contentDescription = title },
        style = TextStyleHeading1,
    )
    Text(
        text = stringResource(id = R.string.welcomeBack),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .semantics { contentDescription = title },
        style = TextStyleCaption1.copy(color = color34),
    )
}

/**
 * Logo content
 */
@Composable
fun Logo() {
    val logoDescription = stringResource(id = R.string.logoContentDescription)
    // The 74dp box stacks two images: the logo is pinned top-centre with 8dp top padding, and the
    // background art is pinned to the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .background(logoBackgroundColor)
    ) {
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = logoDescription,
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.TopCenter)
                .size(width = 126.dp, height = 48.dp)
                .semantics { testTag = "logo" }
        )
        // ContentScale.FillWidth scales the art to the box width and keeps its aspect ratio, so
        // its height follows the drawable's proportions, not the 74dp box.
        Image(
            painter = painterResource(id = R.drawable.login_background),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The modifier parameter has no default, so every caller must pass one, even Modifier itself.
 */
@Composable
fun InputLabelText(
    @StringRes textId: Int,
    modifier: Modifier,
) {
    Text(
        text = stringResource(id = textId),
        modifier = modifier,
        style = TextStyleCaption2.copy(color = labelTextColor),
    )
}

/**
 * The caller owns the field value. onEmailChanged must lead to a new email value coming back, or
 * typed text will not appear. showEmailErrorMessage drives both the red field state and the
 * message below it.
 */
@Composable
fun EmailTextField(
    email: String,
    showEmailErrorMessage: Boolean,
    errorText: String,
    validateEmail: () -> Unit,
    onEmailChanged: (String) -> Unit,
) {
    // Email text field
    val emailTitle = stringResource(id = R.string.emailTextFieldTitle)
    TextField(
        value = email,
        onValueChange = onEmailChanged,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                // Validate once the field loses focus
                if (!focusState.isFocused && email.isNotEmpty()) {
                    validateEmail()
                }
            }
            .padding(
                start = 16.dp, top = 32.dp, end = 16.dp
            )
            .semantics { testTag = "emailTextField" },
        textStyle = textFieldTextStyle(),
        placeholder = { Text(text = emailTitle) },
        leadingIcon = { Icon(imageVector = Icons.Default.Email, contentDescription = null) },
        isError = showEmailErrorMessage,
        singleLine = true,
        shape = shapeSmall,
        colors = buildColorScheme(),
    )
    // errorText is shown only behind this flag, so callers may pass an empty string when there is
    // no error. The extra errorMessage argument gives the error an accessibility description, and
    // the password field does not pass one.
    if (showEmailErrorMessage) {
        ErrorTextField(
            title = errorText,
            errorMessage = stringResource(id = R.string.errorContentDescription)
        )
    }

}

/**
 * Whether the password is visible is controlled by the caller. The trailing button sends the
 * inverse of isShowPassword, and the field updates only when the caller returns the new flag.
 */
@Composable
fun PasswordTextField(
    password: String,
    showPasswordErrorMessage: Boolean,
    errorText: String,
    onPasswordChanged: (String) -> Unit,
    isShowPassword: Boolean,
    onShowPasswordChanged: (Boolean) -> Unit,
) {
    // Password text field

    val password1 = stringResource(id = R.string.passwordTextFieldTitle)
    // The description names the action the button will take. When the password is shown, the icon
    // is VisibilityOff and the description is the hide-password text. When it is hidden, the icon
    // is Visibility and the description is the show-password text.
    val description =
        if (isShowPassword) stringResource(id = R.string.hidePassword) else stringResource(id = R.string.showPasswordDescription)
    // When hidden, the text is masked by NoSemanticsPasswordVisualTransformation. The keyboard is
    // set to the password type with autocorrect off, so typed characters are not offered as
    // suggestions.
    TextField(
        value = password,
        onValueChange = onPasswordChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .semantics { testTag = "passwordTextField" },
        textStyle = textFieldTextStyle(),
        placeholder = { Text(text = password1) },
        leadingIcon = { Icon(imageVector = Icons.Default.Lock, contentDescription = null) },
        trailingIcon = {
            IconButton(onClick = { onShowPasswordChanged(!isShowPassword) }) {
                Icon(
                    imageVector = if (isShowPassword) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = description
                )
            }
        },
        isError = showPasswordErrorMessage,
        visualTransformation = if (isShowPassword)
            VisualTransformation.None else NoSemanticsPasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password),
        singleLine = true,
        shape = shapeSmall,
        colors = buildColorScheme(),
    )
    if (showPasswordErrorMessage) {
        ErrorTextField(title = errorText)
    }

}

/**
 * A tap navigates to the route "resetPasswordView" with no ripple. The string must match a
 * destination in the NavHostController's graph, because Navigation throws on an unknown route.
 */
@Composable
fun RememberPassword(
    navController: NavHostController
) {
    val description = stringResource(id = R.string.remember_password_content_description)
    val rememberPasswordText = AnnotatedString(stringResource(id = R.string.rememberPassword))
    Text(
        text = rememberPasswordText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clickableNoIndication { navController.navigate("resetPasswordView") }
            .semantics { contentDescription = description },
        style = TextStyleCaption2.copy(color = color20, textAlign = TextAlign.Center)
    )
}

/**
 * One flag drives both the enabled state and the label. For example, true gives an enabled button
 * with the login text, and false gives a disabled button in disabledButtonColor showing the
 * logging-in text.
 */
@Composable
fun LoginButton(
    isLoginButtonActive: Boolean,
    onButtonClick: () -> Unit,
) {
    // Login button
    val buttonText =
        if (isLoginButtonActive) stringResource(id = R.string.login) else stringResource(id = R.string.logginIn)
    Button(
        onClick = onButtonClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp, top = 24.dp, end = 16.dp
            )
            .semantics { testTag = "loginButton" },
        enabled = isLoginButtonActive,
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = color21,
            disabledContainerColor = disabledButtonColor
        ),
    ) { Text(text = buttonText) }
}

/**
 * Shows the same banner for any non-null error, since the text depends only on resources and not
 * on which LoginUiErrorsGeneralStates value came in. Nothing is drawn when error is null.
 */
@Composable
fun IncorrectDataInformation(
    error: LoginUiErrorsGeneralStates?
) {
    val description = stringResource(id = R.string.errorContentDescription)
    val context = LocalContext.current
    // The system service is looked up once and kept across recompositions, using the context from
    // the first composition.
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    // Announces the error to accessibility services
    LaunchedEffect(error) {
        if (error != null && accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(description)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
    if (error != null) {
        // Padding is applied before and after the background. The first 16dp acts as an outer
        // margin that stays uncoloured, and the second sets the inner spacing inside the rounded,
        // tinted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .background(Color(0xFFFEE5E7), shapeMedium)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .semantics { contentDescription = description },
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The column and each of its three texts set the same errorContentDescription. A
            // screen reader therefore hears that description rather than the visible banner text.
            Text(
                text = stringResource(id = R.string.sorryIncorrectData),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = description },
                style = TextStyleHeading2.copy(color = color15)
            )

            Text(
                text = stringResource(id = R.string.passwordOrLoginIncorrect),
                modifier = Modifier.semantics { contentDescription = description },
                style = TextStyleLabel1.copy(color = color15),
            )

            // MarkdownTextString is MarkdownText under an import alias. It renders the
            // reset-information string as markdown, with an explicit 12sp style and 18sp line
            // height instead of a shared text style.
            MarkdownTextString(
                markdown = stringResource(id = R.string.infoAboutEmailPasswordReset),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = description },
                style = TextStyle(
                    color = color15,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                    lineHeight = 18.sp
                )
            )
        }
    }
}

/**
 * The first text is hidden from accessibility with invisibleToUser, which needs the
 * ExperimentalComposeUiApi opt-in. The clickable second text carries joinUsDescription, which then
 * stands for the whole row.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JoinUs() {
    // Join us
    val context = LocalContext.current
    val description = stringResource(id = R.string.joinUsDescription)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.dontHaveAccount),
            modifier = Modifier
                .padding(end = 4.dp)
                .semantics { invisibleToUser() },
            style = TextStyleCaption2.copy(color = color34)
        )

        // A tap starts an ACTION_VIEW intent for a fixed web address, so a browser or another
        // handler app opens it outside this app.
        Text(
            text = AnnotatedString(stringResource(id = R.string.college)),
            modifier = Modifier
                .clickableNoIndication {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.academy.example/formularz"))
                    )
                }
                .semantics { contentDescription = description },
            style = TextStyleCaption2.copy(color = color34, textDecoration = TextDecoration.Underline)
        )
    }
}

/**
 * The root screen is stateless: it only maps loginUiState to child parameters and passes the
 * callbacks through. The FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LoginInputView(
    loginUiState: LoginUiState,
    navController: NavHostController,
    validateEmail: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onShowPasswordChanged: (Boolean) -> Unit,
    onButtonClick: () -> Unit,
) {
    val privacyDescription = stringResource(id = R.string.loginPrivacyInformationDescription)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        // The inner Column keeps the form pieces in a fixed top-to-bottom order, and the outer
        // column adds the spacer and the legal links after them.
        Column {
            Logo()
            TopInformation()
            val emailError = loginUiState.throwEmailError
            // The when is used as an expression, so it must cover every LoginUiErrorsEmailStates
            // value plus null. Adding an email state will not compile until it gets a string here.
            // A null error gives an empty string and a false error flag.
            val emailErrorText = when (emailError) {
                LoginUiErrorsEmailStates.EmailIsIncorrect -> stringResource(id = R.string.error_login_mail_incorrect)
                LoginUiErrorsEmailStates.EmailIsNull -> stringResource(id = R.string.error_login_mail)
                null -> ""
            }
            // A null email in the state is shown as an empty field through orEmpty().
            EmailTextField(
                email = loginUiState.email.orEmpty(),
                showEmailErrorMessage = emailError != null,
                errorText = emailErrorText,
                validateEmail = validateEmail,
                onEmailChanged = { onEmailChanged(it) }
            )
            // Only PasswordIsNull is mapped, and the same exhaustiveness rule applies: a new
            // password state must be added here before it compiles.
            val passwordError = loginUiState.throwPasswordError
            val passwordErrorText = when (passwordError) {
                LoginUiErrorsPasswordStates.PasswordIsNull -> stringResource(id = R.string.error_login_password)
                null -> ""
            }
            // The password is also converted with orEmpty(). The visibility flag comes straight
            // from the state, so the toggle only takes effect after onShowPasswordChanged updates
            // it.
            PasswordTextField(
                password = loginUiState.password.orEmpty(),
                showPasswordErrorMessage = passwordError != null,
                errorText = passwordErrorText,
                onPasswordChanged = { onPasswordChanged(it) },
                isShowPassword = loginUiState.isShowPassword,
                onShowPasswordChanged = { onShowPasswordChanged(it) }
            )
            // The general error goes in unmapped, and the banner and its accessibility
            // announcement decide for themselves whether to appear.
            IncorrectDataInformation(error = loginUiState.throwGeneralError)
            RememberPassword(navController = navController)
            // The button's enabled state mirrors isLoggingButtonActive directly, so this flag also
            // selects the in-progress label.
            LoginButton(
                isLoginButtonActive = loginUiState.isLoggingButtonActive,
                onButtonClick = { onButtonClick() }
            )
            JoinUs()
        }
        Spacer(modifier = Modifier.weight(1f))
        // FlowRow wraps its children onto new lines when they do not fit the width. The row-level
        // contentDescription gives accessibility services privacyDescription for the whole group.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 50.dp)
                .semantics { contentDescription = privacyDescription },
            horizontalArrangement = Arrangement.Center
        ) {
            ComposableSingletons.LoginInputViewKt.termsAndPrivacyLinks(this)
        }
    }
}

/**
 * Shared by the email and password fields, so both render input in TextStyleCaption2 with color21.
 */
@Composable
fun textFieldTextStyle() = TextStyleCaption2.copy(color = color21)
