/*
 * Shows a form for reporting a profile, in which the user types a reason and submits it through a
 * callback. ReportingProfileContent keeps the typed text in local Compose state and enables its
 * button only for a length from 1 to 180 while nothing is loading. ReportingProfileView connects
 * that callback to ReportProfileViewModel.reportUser and reacts to the collected uiState:
 * isLoading disables the button, isGeneralError adds an error view, and isReportSuccess sets a
 * flag for the previous screen and pops back. The content takes only a lambda and a flag, so the
 * preview can render it without a view model.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Stateless apart from the reason text, which lives only as long as this composition because it is
 * held with remember rather than saved state.
 */
@Composable
fun ReportingProfileContent(
    reportUser: (reason: String) -> Unit,
    isLoading: Boolean = false,
) {
    // Starts empty, so the button is disabled until the first character is typed.
    var reason by remember { mutableStateOf("") }
    // The outer column scrolls, so the logo, header, field and button can be taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = color01, shape = RectangleShape),
    ) {
        Image(
            painter = painterResource(id = R.drawable.applogo),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth(),
        )

        Column(
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth()
                .background(color = color16, shape = RectangleShape),
        ) {
            Text(
                text = stringResource(id = R.string.profile_reason_form_header),
                style = heading2Style,
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            Text(
                text = stringResource(id = R.string.profile_reason_form_what_you_think_of),
                style = caption1Style.copy(color = color34),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            // Every edit is accepted without truncation, so text longer than 180 characters stays
            // in the field, and only the button's enabled check rejects it.
            TextField(
                value = reason,
                onValueChange = { reason = it },
                textStyle = caption2Style.copy(color = color21),
                placeholder = {
                    Text(text = stringResource(id = R.string.profile_reason_form_placeholder))
                },
                shape = shapeSmall,
                colors = buildColorScheme(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.0f.dp)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            )

            // Receives the current character count, not the text, along with the 180 figure the
            // button's upper bound also uses.
            HintTextField(length = reason.length, current = 0, max = 180)

            // The length check is inclusive at both ends: 0 characters disables, 1 or 180 enables,
            // and 181 disables. isLoading true disables the button whatever the length, so a
            // second submission cannot start while one is pending.
            Button(
                onClick = { reportUser(reason) },
                shape = shapeMedium,
                enabled = reason.length in 1..180 && !isLoading,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color22,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.go_ahead),
                )
            }
        }
    }
}
@Composable
fun ReportingProfileView(
    navController: NavHostController,
    model: ReportProfileViewModel = hiltViewModel(),
) {
    // Each emission of uiState recomposes this function with the new state.
    val state by model.uiState.collectAsState()

    // Keyed on isReportSuccess, so the effect reruns only when that flag changes; the check inside
    // skips navigation when the new value is false.
    LaunchedEffect(key1 = state.isReportSuccess) {
        if (state.isReportSuccess) {
            // Lets the previous screen know it should show its dialog, then leaves this one.
            navController.previousBackStackEntry?.savedStateHandle?.set("showDialog", true)
            navController.popBackStack()
        }
    }

    // The retry action calls lastSendToApi on the current state object, and the dismiss action
    // pops this screen. The form below is still composed while the error is shown.
    if (state.isGeneralError) GeneralErrorView({ state.lastSendToApi() }, { navController.popBackStack() })

    // The method reference makes every button press go straight to the view model with the typed
    // reason.
    ReportingProfileContent(model::reportUser, state.isLoading)
}

@Preview
@Composable
fun ReportingProfileJustificationBottomSheetViewPreview() {
    // Uses a no-op callback and the default isLoading of false, so the preview shows the
    // enabled-when-typed form.
    ReportingProfileContent(
        reportUser = { },
    )
}
