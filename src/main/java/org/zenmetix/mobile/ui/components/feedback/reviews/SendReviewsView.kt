/*
 * Builds the screen for writing and sending written feedback, and links it to a view model and to
 * navigation. SendReviewsView reads state from SendReviewsViewModel and works out whether the send
 * button is enabled. It passes the state values and the view model's methods down as plain values
 * and lambdas through SendReviewsContent into SendReviews. SendReviews draws the form, and user
 * actions flow back up through those lambdas to the view model. A successful send moves to the
 * success route, and a general error adds an error view with retry and back actions.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.feedback.reviews.state.SendReviewsUiState
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall

/**
 * Stateless form card. Every value comes from parameters and every action goes out through the
 * lambdas, so it can be previewed or reused without a view model.
 */
@Composable
fun SendReviews(
    errorText: String,
    feedbackText: String,
    isSendButtonEnabled: Boolean,
    clearError: () -> Unit,
    updateFeedbackText: (String) -> Unit,
    sendReview: () -> Unit,
    navigate: () -> Unit
) {
    // Can be null when no software keyboard controller is present, which is why the send click
    // uses a safe call to hide it.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Modifier order sets the layout: the first padding is an outer margin of 16dp, the background
    // with 24dp rounded corners is drawn inside that margin, and the second 16dp padding keeps the
    // content off the card's edge.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .fillMaxWidth()
            .background(color = color01, shape = RoundedCornerShape(24.dp))
            .padding(16.dp)
            .imePadding()
    ) {
        // title
        Text(
            text = stringResource(id = R.string.title_feedback_review_send),
            style = heading2Style
        )
        Spacer(Modifier.height(16.dp))
        // description
        Text(
            text = stringResource(id = R.string.description_feedback_review_send),
            style = caption1Style.copy(color = color34)
        )
        Spacer(Modifier.height(16.dp))
        // text field
        OutlinedTextField(
            value = feedbackText,
            onValueChange = {
                updateFeedbackText(it)
                clearError()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(186.dp),
            textStyle = caption2Style.copy(color = color21),
            placeholder = {
                Text(text = stringResource(id = R.string.hint_feedback_review_send))
            },
            isError = errorText.isNotEmpty(),
            shape = shapeSmall,
            colors = buildColorScheme()
        )
        // error
        if (errorText.isNotEmpty()) {
            // Takes the slot of the character counter below, with the same padding, so an error
            // replaces the counter instead of shifting the button down.
            ErrorTextField(
                modifier = Modifier.padding(top = 2.dp, end = 16.dp, bottom = 24.dp),
                title = errorText
            )
        } else {
            // characters counter
            HintTextField(
                length = feedbackText.length,
                current = 0,
                max = 2500,
                modifier = Modifier.padding(top = 2.dp, end = 16.dp, bottom = 24.dp)
            )
        }
        // button
        Button(
            onClick = {
                keyboardController?.hide()
                sendReview()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isSendButtonEnabled,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color22
            ),
            content = {
                Text(text = stringResource(id = R.string.button_feedback_review_send))
            }
        )
        // navigation link
        Text(
            text = AnnotatedString(stringResource(id = R.string.label_feedback_review_appstore_link)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 12.dp)
                .clickableNoIndication { navigate() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Stacks a full-size background image under the form card and keeps taps on the form layer from
 * reaching what lies beneath.
 */
@Composable
fun SendReviewsContent(
    sendReviewsUiState: SendReviewsUiState,
    isSendButtonEnabled: Boolean,
    clearError: () -> Unit,
    updateFeedbackText: (String) -> Unit,
    sendReview: () -> Unit,
    navigate: () -> Unit
) {
    // Box draws its children in order, so the image column is drawn first and the clickable column
    // is drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(color = color21, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The image sits in a vertically scrollable column and is cropped to fill the space
        // available to it.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.day_main_background),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Remembered so that recomposition does not create a new interaction source on the click
        // modifier.
        val interactionSource = remember { MutableInteractionSource() }
        // swallows clicks so they do not reach the background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes only the error text and feedback text from the UI state into the card,
            // together with the callbacks it received.
            SendReviews(
                errorText = sendReviewsUiState.errorText,
                feedbackText = sendReviewsUiState.feedbackText,
                isSendButtonEnabled = isSendButtonEnabled,
                clearError = clearError,
                updateFeedbackText = updateFeedbackText,
                sendReview = sendReview,
                navigate = navigate
            )
        }
    }
}

/**
 * Entry point for the route. The view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun SendReviewsView(navController: NavHostController, model: SendReviewsViewModel = hiltViewModel()) {
    // Collecting the flow as state recomposes this function every time the view model publishes a
    // new SendReviewsUiState.
    val state by model.uiState.collectAsState()
    val isSendButtonEnabled by remember {
        // Reading the delegated state inside derivedStateOf tracks it, so the flag updates as the
        // text changes even though remember has no key. For example, 2500 characters gives true,
        // 2501 gives false, and empty text gives true.
        derivedStateOf { state.feedbackText.length <= 2500 }
    }
    // The effect restarts only when sendSuccess changes value, so recompositions that leave it
    // unchanged do not navigate again.
    LaunchedEffect(key1 = state.sendSuccess) {
        if (state.sendSuccess) {
            // Navigates by the literal route string, which must match a destination registered in
            // the nav graph.
            navController.navigate("feedbackSendReviewSuccessScreen")
        }
    }
    // The error view is composed in addition to the form, not in place of it. Its first lambda
    // calls lastSendToApi on the current state, and its second pops the back stack.
    if (state.throwGeneralError) GeneralErrorView({ state.lastSendToApi() }, { navController.navigateUp() })
    // Connects the view model's methods by reference, so edits, clearing the error and sending all
    // go straight to the model. The bottom link only pops the back stack.
    SendReviewsContent(
        sendReviewsUiState = state,
        isSendButtonEnabled = isSendButtonEnabled,
        clearError = model::clearError,
        updateFeedbackText = model::updateFeedbackText,
        sendReview = model::sendFeedback,
        navigate = {
            navController.navigateUp()
        }
    )
}

/**
 * Shows the content with a default SendReviewsUiState and no-op callbacks, with the send button
 * forced on.
 */
@Preview(showSystemUi = true)
@Composable
fun SendReviewsContentPreview() {
    SendReviewsContent(
        sendReviewsUiState = SendReviewsUiState(),
        isSendButtonEnabled = true,
        clearError = {},
        updateFeedbackText = {},
        sendReview = { },
        navigate = {}
    )
}
