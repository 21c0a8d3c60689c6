/*
 * Builds the screen for sending a new-features message. A stateless content composable draws the
 * header image, text field, length hint, send button and back link, and a stateful wrapper feeds
 * it from the view model's UI state flow. Typed text goes to the view model through
 * updateFeedbackText, and the button calls sendFeedback. The state's sendSuccess flag then moves
 * to the success route, and errorSend lays an error box over the screen. The send button is
 * enabled only while the text length is in 4..5000, and the wrapper, not the content, computes
 * this.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.headerTextStyle
import org.zenmetix.mobile.ui.common.inputTextStyle
import org.zenmetix.mobile.ui.common.regularTextStyle
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.disabledButtonColor
import org.zenmetix.mobile.ui.theme.errorBackground
import org.zenmetix.mobile.ui.theme.screenBackground
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import org.zenmetix.mobile.ui.theme.textFieldColors
import org.zenmetix.mobile.ui.theme.textFieldShape
import org.zenmetix.mobile.ui.theme.titleTextColor

/**
 * Stateless: every value and action is passed in, so the preview and the wrapper can drive it
 * alike. isSendToApi both swaps the button label for a spinner and blocks repeat sends.
 */
@Composable
fun SendNewFeaturesContent(
    isError: Boolean,
    feedbackText: String,
    isSendToApi: Boolean,
    isEnabled: Boolean,
    updateFeedbackText: (String) -> Unit,
    sendReview: () -> Unit,
    navigate: () -> Unit
) {
    // The controller can be null, for example where no software keyboard is present, hence the
    // safe call before hiding it.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = screenBackground)
    ) {
        // FillBounds stretches the drawable to the full width without keeping its aspect ratio.
        // The tint recolours it with the screen background over a color01 backdrop.
        Image(
            painter = painterResource(id = R.drawable.ic_new_features),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(screenBackground)
        )

        // The first padding is the outer margin and sits outside the rounded background, while the
        // second is inner spacing. Scrolling is applied last, so the card's content scrolls inside
        // it when it outgrows the screen.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth()
                .background(color = color01, shape = RoundedCornerShape(24.dp))
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.home_menu_write_message_new_features),
                style = headerTextStyle.copy(color = titleTextColor)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.home_menu_new_features_description),
                style = regularTextStyle.copy(color = color16)
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The field itself does not cap length. Text longer than 5000 characters is accepted
            // and only disables the button.
            TextField(
                value = feedbackText,
                onValueChange = { updateFeedbackText(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 186.dp),
                textStyle = inputTextStyle.copy(color = color16),
                placeholder = {
                    Text(text = stringResource(id = R.string.home_menu_new_features_placeholder))
                },
                isError = isError,
                shape = textFieldShape,
                colors = textFieldColors()
            )

            // Gets the live length plus 4 and 5000, the same bounds the wrapper uses to enable
            // sending.
            HintTextField(
                length = feedbackText.length,
                current = 4,
                max = 5000,
                modifier = Modifier.padding(top = 2.dp, end = 16.dp, bottom = 16.dp),
            )

            // Even while enabled, a tap during sending does nothing, so a double tap cannot start
            // a second send. The keyboard is hidden before the send so the result is not covered.
            Button(
                onClick = {
                    if (!isSendToApi) {
                        keyboardController?.hide()
                        sendReview()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEnabled,
                shape = shapeTopRounded,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color28,
                    disabledContainerColor = disabledButtonColor
                )
            ) {
                // The label reflects the same flag the click guard checks, so the spinner shows
                // exactly while taps are ignored.
                if (!isSendToApi) {
                    Text(
                        text = stringResource(id = R.string.common_send),
                        modifier = Modifier.padding(8.dp),
                        style = regularTextStyle.copy(color = color01)
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = color01,
                        strokeCap = StrokeCap.Round
                    )
                    // Separates the spinner from the "sending" label inside the button's row.
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(id = R.string.common_sending),
                        modifier = Modifier.padding(8.dp),
                        style = regularTextStyle.copy(color = color01)
                    )
                }
            }

            // Tapping the text runs the navigate callback without a ripple. The wrapper makes this
            // pop the back stack.
            Text(
                text = AnnotatedString(stringResource(R.string.home_menu_back_to_home)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 12.dp)
                    .clickableNoIndication(onClick = { navigate() }),
                style = regularTextStyle.copy(
                    color = color16,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Shows the sending state with an error-marked empty field and a disabled button.
 */
@Composable
@Preview
private fun SendNewFeaturesPreview() {
    SendNewFeaturesContent(
        isError = true,
        feedbackText = "",
        isSendToApi = true,
        isEnabled = false,
        updateFeedbackText = {},
        sendReview = {},
        navigate = {},
    )
}

/**
 * Stateful entry point: it collects UI state, derives the button's enabled flag, and maps
 * callbacks onto the view model and navigation.
 */
@Composable
fun SendNewFeaturesView(
    navController: NavController,
    viewModel: SendNewFeaturesViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Keyed on sendSuccess, so the effect reruns only when the flag changes. A false-to-true
    // change navigates once. Later recompositions with the flag still true do not navigate again.
    LaunchedEffect(key1 = uiState.sendSuccess, block = {
        if (uiState.sendSuccess) {
            navController.navigate("homeSettingsNewFeaturesSuccessView")
        }
    })


    // The derived state recomputes only when the text changes. For example, 3 characters gives
    // false, 4 and 5000 give true, and 5001 gives false.
    val isSendButtonEnabled by remember {
        derivedStateOf {
            uiState.feedbackText.length in 4..5000
        }
    }


    // Box stacks its children, so the error column, drawn second, sits over the top of the
    // content.
    Box {
        SendNewFeaturesContent(
            isError = uiState.isError,
            feedbackText = uiState.feedbackText,
            isSendToApi = uiState.isSendToApi,
            isEnabled = isSendButtonEnabled,
            updateFeedbackText = viewModel::updateFeedbackText,
            sendReview = viewModel::sendFeedback,
            navigate = { navController.popBackStack() }
        )
        // Shown for as long as errorSend stays true. Nothing on this screen clears it.
        if (uiState.errorSend) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(color = errorBackground, shape = RoundedCornerShape(8.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.common_error),
                    style = regularTextStyle.copy(
                        color = color01,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

}
