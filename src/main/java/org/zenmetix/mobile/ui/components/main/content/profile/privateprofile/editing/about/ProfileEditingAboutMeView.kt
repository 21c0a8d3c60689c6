/*
 * Builds a Compose screen for editing a free-text "about me" entry. ProfileEditingAboutMeView gets
 * its view model through Hilt, collects its uiState and passes that state to the stateless
 * ProfileEditingAboutMeContent, along with the model's methods as callbacks. The preview drives
 * the same content with no-op callbacks. Each edit goes to setAboutMe, and the field, the error or
 * hint line and the save button all read their values back from the state. Save calls
 * validateText, and the screen leaves only after the state reports aboutMeIsOk, while Cancel and
 * the error view's back action navigate up directly.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import org.zenmetix.mobile.ui.common.asComposableSlot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.state.ProfileEditingAboutMeUiState
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.label1Style
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Holds no state of its own: every value comes from state, and every change goes out through the
 * callbacks, so the caller owns the data flow.
 */
@Composable
fun ProfileEditingAboutMeContent(
    state: ProfileEditingAboutMeUiState,
    navController: NavHostController,
    clearGeneralError: () -> Unit,
    setAboutMe: (String) -> Unit,
    validateText: () -> Unit
) {
    if (state.isGeneralError) {
        // "Try again" clears the error flag first and then calls state.lastSendToApi. "Back" pops
        // the navigation stack.
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralError()
                state.lastSendToApi()
            },
            onClickBackButton = { navController.navigateUp() }
        )
    }

    // Forms the full-height scrollable page. It is composed whether or not the error view above is
    // shown.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                color = color09,
                shape = RectangleShape
            )
    ) {
        // Decorative header image with an empty content description. It scales to the screen
        // width.
        Image(
            painter = painterResource(R.drawable.filled_curves),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )

        // The padding comes before the clip, so it forms a margin outside the card. The clip
        // bounds the background to shapeLarge.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .clip(
                    shapeLarge
                )
                .background(
                    color = color01,
                    shape = RectangleShape
                )
        ) {
            Text(
                text = stringResource(R.string.editing_about_me_title),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(1f),
                style = body1Style.copy(color = color21)
            )
            // A controlled field: it shows state.aboutMe, so typed text appears only once the
            // model has stored it through setAboutMe.
            OutlinedTextField(
                value = state.aboutMe,
                onValueChange = { value ->
                    setAboutMe(value)
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(256.dp)
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    ),
                textStyle = caption2Style.copy(color = color21),
                placeholder = null,
                isError = state.aboutMeError.isNotEmpty(),
                shape = shapeSmall,
                colors = buildColorScheme()
            )
            // This uses the same test as isError above, so a non-empty error message replaces the
            // hint and the field is drawn in its error style at the same time.
            when {
                state.aboutMeError.isNotEmpty() -> {
                    ErrorTextField(
                        title = state.aboutMeError
                    )
                }

                else -> {
                    // Passes the current text length with a max of 511, the same upper bound that
                    // enables the save button.
                    HintTextField(
                        length = state.aboutMe.length,
                        current = 1,
                        max = 511
                    )
                }
            }
            // The button only asks the model to validate, and the screen stays open until the
            // state reports aboutMeIsOk. For example, it is disabled at 0 or 512 characters and
            // enabled at 200.
            Button(
                onClick = { validateText() },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                // Saving needs between 1 and 511 characters
                enabled = state.aboutMe.length in 1..511,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                ),
                content = saveButtonLabel
            )
            // Cancel is a clickable column rather than a button. The vertical padding before
            // clickable is not tappable, while the 48dp height and the horizontal padding after it
            // are. No model callback runs here, so the text is not sent.
            Column(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        bottom = 16.dp
                    )
                    .clickable {
                        navController.navigateUp()
                    }
                    .fillMaxWidth(1f)
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.button_cancel),
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                )
            }
        }
        // The two rule texts sit below the card, outside its rounded background.
        Text(
            text = stringResource(R.string.editing_about_me_rule_1),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp
                )
                .fillMaxWidth(1f),
            style = label1Style.copy(color = color34)
        )
        Text(
            text = stringResource(R.string.editing_about_me_rule_2),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(1f),
            style = label1Style.copy(color = color34)
        )
    }
}

/**
 * Entry point used by navigation. It wires the view model to the stateless content.
 */
@Composable
fun ProfileEditingAboutMeView(
    navController: NavHostController,
) {
    val model: ProfileEditingAboutMeViewModel = hiltViewModel()
    // Collecting the flow as state recomposes the screen on each new uiState value.
    val state by model.uiState.collectAsState()
    // Leave the screen once the text has been accepted
    LaunchedEffect(
        key1 = state.aboutMeIsOk
    ) {
        // The effect restarts only when aboutMeIsOk changes, so it navigates up once when the flag
        // turns true and does nothing while it is false.
        if (state.aboutMeIsOk) {
            navController.navigateUp()
        }
    }

    // Method references keep the content free of any dependency on the view model type.
    ProfileEditingAboutMeContent(
        state = state,
        navController = navController,
        clearGeneralError = model::clearGeneralError,
        setAboutMe = model::setAboutMe,
        validateText = model::validateText,
    )
}

@Preview
@Composable
fun ProfileEditingAboutMeViewPreview() {
    // Previews the content with a new nav controller and no-op callbacks. The sample text joins
    // three 47-character pieces with no separator, giving 141 characters, which falls within
    // 1..511, so the save button shows as enabled.
    ProfileEditingAboutMeContent(
        state = ProfileEditingAboutMeUiState(
            aboutMe = "opis o mnie opis o mnie opis o mnie opis o mnie" +
                    "opis o mnie opis o mnie opis o mnie opis o mnie" +
                    "opis o mnie opis o mnie opis o mnie opis o mnie"
        ),
        navController = rememberNavController(),
        clearGeneralError = {},
        setAboutMe = {},
        validateText = {},
    )
}
