/*
 * Shows a screen where the user must agree to the app's regulations before going on.
 * RegulationAcceptanceView reads the UI state from RegulationsAcceptanceViewModel and passes the
 * checked flag and two callbacks into RegulationAcceptanceContent, which holds no acceptance state
 * of its own. Tapping the checkbox row calls onClickCheckbox so the view model can flip
 * isAcceptanceChecked, and that new value flows back in as checked. The confirm button is enabled
 * only while checked is true, and it calls updateUserProfile(true). Once the state reports
 * isSuccessSend as true, the screen navigates to "regulationInformationView".
 */
package org.zenmetix.mobile.ui.components.regulations.acceptance

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.labelStyle
import org.zenmetix.mobile.ui.common.linkStyle
import org.zenmetix.mobile.ui.components.main.content.events.common.views.noRippleConfiguration
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * Stateless layout: every value that changes comes in through parameters, so the same function
 * serves the live screen and the preview. Only the scroll position is remembered here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegulationAcceptanceContent(
    checked: Boolean,
    onClickCheckbox: () -> Unit,
    updateUserProfile: (Boolean) -> Unit
) {
    // The context has to be read during composition, because LocalContext.current cannot be called
    // inside the click lambda that later starts the browser activity.
    val context = LocalContext.current

    // The Box stacks its children in order, so the decorative image pinned to the bottom-end
    // corner is drawn first and the scrollable card is drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.regulation_background),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )

        // Only this Column scrolls. The background image sits outside it and stays fixed while a
        // tall card scrolls on small screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 22.dp,
                        end = 16.dp,
                        bottom = 32.dp
                    )
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before background, so the color fills only the shapeLarge outline and
                // not the full rectangle.
                Column(
                    modifier = Modifier
                        .clip(shapeLarge)
                        .background(
                            color = color01,
                            shape = RectangleShape
                        )
                ) {
                    Image(
                        painter = painterResource(R.drawable.back_lesson_history),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.regulation_view_title),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        style = heading2Style
                    )
                    // The agreement sentence comes from resources, but the phrase to bold is a
                    // fixed string. The localized text must contain boldText exactly, or indexOf
                    // returns -1 and substring throws.
                    val fullText = stringResource(R.string.regulation_agreement2)
                    val boldText = "regulamin aplikacji"
                    // The sentence is built from three parts: the text before the phrase, the
                    // phrase in bold, and the text after it. For example, if fullText has 40
                    // characters and boldText (19 characters) starts at index 10, characters 0–9
                    // are plain, 10–28 are bold, and everything from 29 on is plain again.
                    val regulationString = buildAnnotatedString {
                        val startIndexRegulation = fullText.indexOf(boldText)
                        append(fullText.substring(0, startIndexRegulation))
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(boldText)
                        }
                        append(fullText.substring(startIndexRegulation + boldText.length))
                    }

                    Text(
                        text = regulationString,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        style = caption1Style.copy(color = color34)
                    )

                    // Providing noRippleConfiguration, together with indication = null on the
                    // Row's clickable, stops any ripple from showing when the row or the checkbox
                    // inside it is tapped.
                    CompositionLocalProvider(LocalRippleConfiguration provides noRippleConfiguration) {
                        // The whole row, label included, is the tap target for toggling. Each tap
                        // only reports the click upward; the new checked value has to come back
                        // from the caller.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onClickCheckbox() }
                                )
                                .padding(
                                    start = 16.dp,
                                    top = 24.dp,
                                    end = 16.dp,
                                    bottom = 8.dp
                                )
                        ) {
                            // With onCheckedChange set to null, the Checkbox does not handle taps
                            // itself. Taps fall to the Row's clickable, so a single tap toggles
                            // exactly once instead of firing two handlers.
                            Checkbox(
                                checked = checked,
                                onCheckedChange = null,
                                modifier = Modifier.size(24.dp),
                                colors = CheckboxDefaults.colors(
                                    checkedColor = color28,
                                    uncheckedColor = color07
                                )
                            )
                            Column {
                                Text(
                                    text = stringResource(R.string.regulation_agreement1),
                                    modifier = Modifier.padding(start = 8.dp),
                                    style = labelStyle.copy(color = color21)
                                )
                                // The link label is wrapped in a plain AnnotatedString with no
                                // spans; the underline and color come only from the style below.
                                Text(
                                    text = AnnotatedString(stringResource(R.string.regulation_link_text)),
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .padding(top = 2.dp)
                                        .clickableNoIndication {
                                            // Opens the regulations page in the browser
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            intent.data = Uri.parse("https://portal.example/statute/mobile-app-regulations")
                                            context.startActivity(intent, null)
                                        },
                                    style = linkStyle.copy(
                                        color = color07,
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }
                    }

                    // The button always sends true, so acceptance can only be granted here, never
                    // withdrawn. Tying enabled to checked blocks the request until the box is
                    // ticked.
                    Button(
                        onClick = { updateUserProfile(true) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        enabled = checked,
                        shape = shapeTopRounded,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color23,
                            disabledContainerColor = color22,
                        ),
                    ) {
                        Text(
                            text = stringResource(R.string.confirm_regulation_accepting),
                            modifier = Modifier.padding(8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Connects the view model to the stateless content. hiltViewModel() supplies the default model,
 * and a caller can pass its own.
 */
@Composable
fun RegulationAcceptanceView(
    navController: NavController,
    model: RegulationsAcceptanceViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes this function with fresh values.
    val uiState by model.uiState.collectAsState()

    // The effect is keyed on isSuccessSend, so it restarts only when that value changes, not on
    // every recomposition, such as when the checkbox toggles. Navigation happens only when the
    // value is exactly true; any other value does nothing.
    LaunchedEffect(uiState.isSuccessSend) {
        if (uiState.isSuccessSend == true) {
            navController.navigate("regulationInformationView")
        }
    }

    // Method references pass the view model's handlers directly, so the content never holds a
    // reference to the model.
    RegulationAcceptanceContent(
        checked = uiState.isAcceptanceChecked,
        onClickCheckbox = model::onClickCheckbox,
        updateUserProfile = model::updateUserProfile
    )
}

/**
 * The preview uses fixed inputs: the box is unchecked, so the confirm button shows its disabled
 * color, and both callbacks do nothing.
 */
@Preview
@Composable
fun RegulationAcceptanceViewPreview() {
    RegulationAcceptanceContent(
        checked = false,
        onClickCheckbox = { },
        updateUserProfile = { },
    )
}
