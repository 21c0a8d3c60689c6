/*
 * Builds a contact screen with a message form, a support card and an error banner.
 * ContactWithUsView reads the view model's uiState flow and passes it to ContactWithUsContent.
 * Text edits go to updateMessageText and send taps go to onSendMessage, so the content functions
 * hold no state of their own. When the state reports sendSuccess, the view clears that flag and
 * navigates to the success route. The support card's history link opens Intercom's Messages space
 * directly, without going through the model.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.flow.update
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.clickableTextLinkStyles
import org.zenmetix.mobile.ui.common.titleTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.theme.BackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonDisabledColor
import org.zenmetix.mobile.ui.theme.ButtonEnabledColor
import org.zenmetix.mobile.ui.theme.ErrorColor
import org.zenmetix.mobile.ui.theme.TextPrimaryColor
import org.zenmetix.mobile.ui.theme.TextSecondaryColor
import org.zenmetix.mobile.ui.theme.White
import org.zenmetix.mobile.ui.theme.cardShape
import org.zenmetix.mobile.ui.theme.textFieldColors
import org.zenmetix.mobile.ui.theme.textFieldShape

@Composable
fun ContactWithUsView(navController: NavController, model: ContactWithUsViewModel = hiltViewModel()) {
    // The controller can be null when no keyboard is available, which is why the send callback
    // calls hide through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // collectAsState subscribes to the flow and triggers recomposition on each new state, so
    // uiState is a snapshot that is re-read on every pass.
    val uiState = model
        .uiState
        .collectAsState()
        .value

    // This check sits in the composable body, not in an effect, so it runs on every recomposition
    // while sendSuccess is true; the flag is cleared through _uiState before navigate is called.
    if (uiState.sendSuccess) {
        // Reset the flag so returning to this screen does not navigate again
        model._uiState.update { it.copy(sendSuccess = false) }
        navController.navigate("contactWithUsSuccessView")
    }

    // onSendClicked hides the keyboard before asking the model to send, so the keyboard is already
    // dismissed when the loading state arrives.
    ContactWithUsContent(
        uiState = uiState,
        onTextChanged = {
            model.updateMessageText(it)
        },
        onSendClicked = {
            keyboard?.hide()
            model.onSendMessage()
        }
    )
}

@Composable
fun ContactWithUsContent(
    uiState: ContactWithUsUiState,
    onTextChanged: (String) -> Unit,
    onSendClicked: () -> Unit
) {
    // Box draws its children in declaration order, so the decorative image appears above the
    // scrolling form and the error banner appears above both.
    Box(
        modifier = Modifier
            .background(
                color = BackgroundColor
            )
    ) {
        // Vertical scrolling lets the form and the support card stay reachable when their combined
        // height exceeds the screen, for example while the keyboard takes space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // errorMessage is always passed as an empty string, so the field is never in error
            // state and the hint branch is the one shown; isValid comes from isButtonEnabled.
            ContactMessageForm(
                text = uiState.messageText,
                isSending = uiState.isLoading,
                errorMessage = "",
                isValid = uiState.isButtonEnabled,
                onTextChanged = onTextChanged,
                onSend = onSendClicked
            )
            Spacer(Modifier.height(16.dp))
            ContactWithSupportCard()
            Spacer(Modifier.height(32.dp))
        }
        // ContentScale.None draws the image at its intrinsic size inside the full-width bounds.
        // The empty contentDescription gives it no spoken label.
        Image(
            painter = painterResource(id = R.drawable.img_contact_background),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.None
        )
        // The banner has no alignment modifier, so it sits at the Box's top-start and spans the
        // width. It stays visible for as long as the model keeps isError true, because nothing
        // here dismisses it.
        if (uiState.isError) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = ErrorColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.text_send_try_again),
                    style = titleTextStyle.copy(color = White, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

@Composable
@Preview
fun Preview() {
    // The preview uses a default ContactWithUsUiState and no-op callbacks, which the stateless
    // content function allows.
    ContactWithUsContent(
        uiState = ContactWithUsUiState(),
        onTextChanged = {},
        onSendClicked = {},
    )
}

@Composable
private fun SendButton(isEnabled: Boolean, isSending: Boolean, onClick: () -> Unit) {
    // The interaction source is remembered so it survives recomposition. Passing indication = null
    // together with it removes the ripple from the button.
    val interactionSource = remember { MutableInteractionSource() }
    // isEnabled only chooses between the enabled and disabled background colors. While isSending
    // is true, the click lambda returns without calling onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = if (isEnabled) ButtonEnabledColor else ButtonDisabledColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                // Clicks are ignored while a message is being sent
                onClick = { if (!isSending) onClick() }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While sending, a 24dp spinner and a 16dp gap are placed before the label, and the label
        // itself stays unchanged.
        if (isSending) {
            CircularProgressIndicator(
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                color = White
            )
            Spacer(Modifier.width(16.dp))
        }
        Text(
            text = stringResource(R.string.text_send_success_send),
            modifier = Modifier.padding(8.dp),
            style = titleTextStyle.copy(color = White)
        )
    }
}

@Composable
private fun ContactMessageForm(
    text: String,
    isSending: Boolean,
    errorMessage: String,
    isValid: Boolean,
    onTextChanged: (String) -> Unit,
    onSend: () -> Unit,
) {
    // Modifier order matters here: the top padding comes before the background, so it leaves a
    // 32dp gap outside the white card. The second padding insets the content, and imePadding adds
    // bottom space while the keyboard is open.
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
            .background(
                color = White,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(16.dp)
            .imePadding()
    ) {
        Text(
            text = stringResource(id = R.string.text_message_title),
            style = titleTextStyle.copy(color = TextPrimaryColor)
        )
        Spacer(Modifier.height(4.dp))
        // heightIn sets only a minimum, so the field starts at 186dp and grows as the text wraps
        // onto more lines.
        TextField(
            value = text,
            onValueChange = { onTextChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 186.dp),
            textStyle = bodyTextStyle.copy(color = TextPrimaryColor),
            placeholder = {
                Text(text = stringResource(id = R.string.text_message_placeholder))
            },
            isError = errorMessage.isNotEmpty(),
            shape = textFieldShape,
            colors = textFieldColors()
        )
        if (errorMessage.isNotEmpty()) {
            ErrorTextField(
                Modifier.padding(top = 2.dp, end = 16.dp, bottom = 24.dp),
                errorMessage
            )
        } else {
            // The hint is rebuilt from text.length on each recomposition, so it follows every
            // keystroke reported through onTextChanged.
            HintTextField(
                text.length,
                0,
                5000,
                stringResource(id = R.string.text_leave_message),
                Modifier.padding(top = 2.dp, end = 16.dp, bottom = 24.dp)
            )
        }

        // The button receives isValid as its enabled flag and isSending as its busy flag, and both
        // come straight from the UI state.
        SendButton(isValid, isSending, onSend)
    }
}

@Composable
private fun ContactWithSupportCard() {
    // clip runs before background, so the white fill is cut to cardShape's corners and does not
    // spill past them.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clip(cardShape)
            .background(
                color = White
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.text_contact_with_support_title),
                style = titleTextStyle.copy(color = TextPrimaryColor),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_support),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
            }
        }

        LineSpaceSection(
            Modifier.padding(vertical = 16.dp)
        )

        Text(
            text = stringResource(id = R.string.text_contact_with_support_description),
            lineHeight = 21.sp,
            style = bodyTextStyle.copy(color = TextSecondaryColor),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The link's only action is to present Intercom's Messages space through the client, and
        // the view model is not involved.
        ContactHistoryText {
            Intercom.client().present(IntercomSpace.Messages);
        }
    }
}

@Composable
private fun ContactHistoryText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The annotated string joins the history sentence, a single space and a link span. Only the
    // link span reacts to taps, through linkInteractionListener, and the tag just labels the
    // annotation.
    val historyText = buildAnnotatedString {
        append(stringResource(id = R.string.text_contact_with_support_history))
        append(" ")
        withLink(
            LinkAnnotation.Clickable(
                tag = "clickable_text",
                styles = clickableTextLinkStyles(),
                linkInteractionListener = { onClick() }
            )
        ) {
            append(stringResource(id = R.string.text_contact_with_support_history_link))
        }
    }

    // The caller's modifier is passed through to Text, which uses the shared body style in the
    // secondary color.
    Text(
        text = historyText,
        modifier = modifier,
        style = bodyTextStyle.copy(color = TextSecondaryColor)
    )
}
