/*
 * Renders the "about" step of the first-login creator: a scrollable screen whose title and
 * regulations notice depend on whether the user role is employee, followed by a card with a
 * multi-line text field, a hint or error line and a save button. The typed text lives in local
 * remembered state; each edit calls back to clear the caller's error, and the button hands the
 * current text to onClickSave. The object keeps composable content stored as values, a description
 * text and a next-button body, for use as slot lambdas.
 */
package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import db.UserRole
import extensions.orZero
import org.zenmetix.mobile.ui.common.HintTextField
import org.zenmetix.mobile.ui.common.createTextStyle
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.ErrorTextField
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.buildColorScheme
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Holds composable content as values, so callers can pass them straight into slots without
 * declaring new composable functions.
 */
object FirstLoginCreatorStepAboutViewKt {

    /**
     * Full-width, start-aligned description text in the caption2 style recoloured with color07.
     */
    val aboutTextLambda: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.first_login_creator_about_description),
            style = caption2Style.copy(color = color07),
            textAlign = TextAlign.Start
        )
    }

    /**
     * The RowScope receiver lets it serve as the body of row-based slots such as button content;
     * it lays out the next label with 8dp padding and then the arrow icon 8dp further along.
     */
    val aboutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.utils_next),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_button),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}


/**
 * Only the typed text is held here: userRole picks the title and the regulations block, errorText
 * drives the error state, and the callbacks report edits, a click on the employee regulations link
 * and the save action. policyName is read only in the non-employee branch, where it becomes the
 * link target.
 */
@Composable
fun FirstLoginCreatorStepAboutView(
    userRole: UserRole,
    aboutMe: String?,
    policyName: String?,
    errorText: String,
    clearErrorAboutMe: () -> Unit,
    onRegulationsCLick: () -> Unit,
    onClickSave: (String) -> Unit
) {
    // remember has no key, so the field starts from aboutMe on first composition and then keeps
    // the typed text; a later aboutMe from the caller does not replace it. A null start value
    // stays null and is shown as an empty string.
    val valueState = remember { mutableStateOf(aboutMe) }
    // Any role other than employee, such as parent in the preview, gets the non-employee title and
    // the URL-link regulations block.
    val isEmployee = userRole == UserRole.employee
    val title = if (isEmployee) R.string.msg_about_me_title else R.string.msg_about_you_title

    // verticalScroll keeps the 256dp field and the button reachable on short screens even though
    // the column fills the whole size.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color09)
        .verticalScroll(rememberScrollState())
    ) {

        // Step header image scaled to the full width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_first_login_creator_number_2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(16.dp),
            style = heading2Style
        )

        // Employees get a link that calls onRegulationsCLick; everyone else gets a link whose URL
        // is built from policyName.
        if (isEmployee) {
            RegulationsPolicyEmployee(onRegulationsCLick)
        } else {
            RegulationsPolicy(policyName)
        }

        // Padding comes before clip and background, so the margin stays outside the rounded,
        // filled card area.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .clip(shapeLarge)
                .background(color01)
        ) {
            Text(
                text = stringResource(R.string.msg_about_me_title_info),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                style = body1Style.copy(color = color21)
            )

            // Each keystroke stores the text and calls clearErrorAboutMe, so a shown error goes
            // away only once the caller clears errorText; the field itself does not cap the
            // length.
            TextField(
                value = valueState.value ?: "",
                onValueChange = {
                    valueState.value = it
                    clearErrorAboutMe.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp)
                    .padding(start = 16.dp, end = 16.dp),
                textStyle = caption2Style.copy(color = color21),
                placeholder = { Text(text = stringResource(R.string.hint_about_me)) },
                isError = errorText.isNotEmpty(),
                shape = shapeSmall,
                colors = buildColorScheme()
            )

            // The error message takes the place of the counter hint; with an empty errorText the
            // hint receives the current length with the bounds 1 and 511, the same range that
            // enables the button.
            if (errorText.isNotEmpty()) {
                ErrorTextField(title = errorText)
            } else {
                HintTextField(valueState.value?.length.orZero(), 1, 511)
            }

            // Saving is allowed only for a non-empty description of at most 511 characters
            val isButtonEnabled = valueState.value?.length.orZero() in 1..511

            // Enablement depends only on length, not on errorText, so the button can be active
            // while an error is shown. Example: 0 characters disables it, 511 enables it, 512
            // disables it again. On click a null value is sent as an empty string.
            Button(
                onClick = { onClickSave.invoke(valueState.value ?: "") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                enabled = isButtonEnabled,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                )
            ) {
                Text(text = stringResource(R.string.bt_next))
            }
        }
    }
}

/**
 * Non-employee notice: a plain line from msg_about_me_term_2, then a sentence where only the
 * regulations word carries a URL link; a null policyName is turned into an empty URL by orEmpty.
 */
@Composable
fun RegulationsPolicy(
    policyName: String?,
) {
    // Built during composition because stringResource is composable; spaces are appended
    // separately so the linked word joins the surrounding sentence parts.
    val text = buildAnnotatedString {
        append(stringResource(R.string.msg_about_me_terms_part_1))
        append(" ")
        withLink(LinkAnnotation.Url(policyName.orEmpty(), createTextStyle(color34))) {
            append(stringResource(R.string.text_regulations))
        }
        append(" ")
        append(stringResource(R.string.text_policy_term))
    }

    // Drawn above the linked sentence; both texts share the same padding and caption1 style in
    // color34.
    Text(
        text = stringResource(R.string.msg_about_me_term_2),
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        style = caption1Style.copy(color = color34)
    )

    Text(
        text = text,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        style = caption1Style.copy(color = color34)
    )
}


/**
 * Employee notice: same two-text layout as RegulationsPolicy, but the regulations word is a
 * clickable annotation that runs onRegulationsCLick instead of opening a URL, and the sentence
 * ends with a period.
 */
@Composable
fun RegulationsPolicyEmployee(onRegulationsCLick: () -> Unit) {

    val text = buildAnnotatedString {
        append(stringResource(R.string.msg_about_me_terms_part_1_for_employee))
        append(" ")
        // LinkAnnotation.Clickable takes a tag, a style and a listener; the listener ignores the
        // annotation it receives and just runs the callback.
        withLink(
            LinkAnnotation.Clickable(
                "TAG_URL_REGULATION",
                createTextStyle(color34),
                { onRegulationsCLick() }
            )
        ) {
            append(stringResource(R.string.text_regulations))
        }
        append(".")
    }

    Text(
        text = stringResource(R.string.msg_about_me_terms_part_2_for_employee),
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        style = caption1Style.copy(color = color34)
    )

    Text(
        text = text,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        style = caption1Style.copy(color = color34)
    )
}

/**
 * Uses the parent role, so the URL-link branch is drawn; the sample text is well under 511
 * characters, so the button appears enabled and the hint shows the count.
 */
@Preview
@Composable
fun FirstLoginCreatorStepAboutPreview() {
    FirstLoginCreatorStepAboutView(
        userRole = UserRole.parent,
        aboutMe = "opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis opis ",
        policyName = "",
        errorText = "",
        clearErrorAboutMe = {},
        onRegulationsCLick = {},
        onClickSave = {}
    )
}
