/*
 * Shows the confirmation screen after a contact request: a rounded card with an image, a title and
 * a message, a sentence whose trailing link opens the Intercom Messages space, and two full-width
 * actions. ContactWithUsSuccessContent only lays out the UI and raises its two callbacks, while
 * ContactWithUsSuccessView supplies them: the bordered action opens Intercom Messages and the
 * Close button pops the back stack. The link's handler is fixed inside the content rather than
 * passed in, so it reaches Intercom even when the callbacks keep their no-op defaults, as in the
 * preview.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.bodyBoldSmallStyle
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Both callbacks default to empty lambdas, so the layout can be composed without a NavController
 * or any handlers.
 */
@Composable
fun ContactWithUsSuccessContent(
    onClickAction: () -> Unit = {},
    onClickDescription: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09)
    ) {
        // The first padding sets the card's outer margin, with 96dp kept free at the bottom. The
        // background then fills what remains with rounded corners, and the second padding insets
        // the content by 16dp inside it. The click handler does nothing and has no indication, so
        // a tap on the card's empty area shows no ripple and has no effect.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 96.dp
                )
                .fillMaxWidth()
                .background(
                    color = color01,
                    shape = RoundedCornerShape(size = 24.dp)
                )
                .padding(all = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            Image(
                painter = painterResource(id = 2131231323),
                contentDescription = "",
                modifier = Modifier.size(126.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.viewContactWithUsSuccess_titleSuccess),
                style = heading2Style,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.viewContactWithUsSuccess_success),
                style = caption1Style.copy(color = color34),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The link's action is set here rather than taken from this composable's parameters,
            // so it opens Intercom Messages whatever onClickAction and onClickDescription are.
            DescriptionWithClickableNews(
                onClick = { Intercom.client().present(IntercomSpace.Messages) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The border is drawn first, then the clip keeps the following modifiers inside the
            // same 8dp rounded shape. A tap anywhere in the 48dp-high box, not just on its text,
            // runs onClickAction, which ContactWithUsSuccessView sets to open Intercom Messages.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = color05,
                        shape = RoundedCornerShape(size = 8.dp)
                    )
                    .clip(shape = RoundedCornerShape(size = 8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClickAction() }
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.general_backToNotification),
                    style = body1Style.copy(color = color21),
                    modifier = Modifier.padding(all = 8.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // onClickDescription is passed positionally as the Button's onClick, so the Close
            // label runs it, and ContactWithUsSuccessView uses that to pop the back stack.
            Button(
                onClickDescription,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                    disabledContainerColor = color22
                ),
                content = { Text(stringResource(id = R.string.general_close)) },
            )
        }
        // Because it comes after the Column inside the outer Box, this image is drawn above the
        // card and pinned to the screen's bottom-end corner rather than the card's.
        Image(
            painter = painterResource(id = 2131231249),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Renders one caption-styled text in which only the appended link text responds to taps. The plain
 * description before it is not clickable.
 */
@Composable
fun DescriptionWithClickableNews(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val linkText = stringResource(R.string.viewContactWithUsSuccess_link)
    Text(
        buildAnnotatedString {
            append(text = stringResource(id = R.string.viewContactWithUsSuccess_linkDescription))
            append(" ")
            // The annotation covers only what is appended inside this block. For a description "A"
            // and link "B" the rendered text is "A B", and only "B" takes the bold link style and
            // calls onClick.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "clickable_text",
                    styles = bodyBoldSmallStyle(),
                    linkInteractionListener = { onClick() }
                )
            ) {
                append(linkText)
            }
        },
        style = caption1Style.copy(color = color34),
        modifier = modifier
    )
}

@Composable
fun ContactWithUsSuccessView(
    navController: NavController
) {
    // popBackStack with inclusive true removes entries down to and including the most recent
    // "contactWithUsView" destination. If that route is not on the stack, nothing is popped.
    ContactWithUsSuccessContent(
        { Intercom.client().present(IntercomSpace.Messages) },
        { navController.popBackStack("contactWithUsView", true) }
    )
}

@Preview
@Composable
private fun ContactWithUsSuccessViewPreview() {
    // With the default no-op callbacks, neither action does anything here, but the link still
    // calls Intercom.client().
    ContactWithUsSuccessContent()
}
