/*
 * Shows the funding conditions screen: a scrollable rounded card with a title, two markdown texts
 * and a button, with a header image drawn over the card's top. The navigation wrapper pops the
 * back stack when the button is pressed. The content function takes only a click callback that
 * defaults to doing nothing, so the preview renders without a navigation controller.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.funding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.navigation.NavHostController

/**
 * Pressing the button returns to the previous destination by popping the back stack, with no
 * result passed back.
 */
@Composable
fun EventFundingConditionsView(
    navController: NavHostController
) {
    EventFundingConditionsContent(
        onClick = {
            navController.popBackStack()
        }
    )
}

@Composable
fun EventFundingConditionsContent(
    onClick: () -> Unit = {}
) {
    // Box draws its children in order, so the Image declared after the Column paints over the
    // card's top area.
    Box(
        Modifier
            .background(color = color09, RectangleShape),
        Alignment.TopStart
    ) {
        // Modifier order matters here: the outer padding makes a margin, the background then fills
        // the rounded card, the inner padding is horizontal only, and scrolling happens inside the
        // card so the background stays fixed.
        Column(
            Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .background(color = color01, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The card has no top inner padding, so this spacer supplies the gap above the title.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.funding_conditions),
                style = heading2Style,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Both markdown blocks share this style, so their links are underlined in color20
            // while the body text uses color34.
            val spanStyle = SpanStyle(color = color20, textDecoration = TextDecoration.Underline)
            MarkdownText(
                stringResource(id = R.string.first_sub),
                modifier = Modifier,
                linkStyle = spanStyle,
                style = caption2Style.copy(color = color34)
            )

            Spacer(modifier = Modifier.height(14.dp))

            MarkdownText(
                stringResource(id = R.string.second_sub),
                modifier = Modifier,
                linkStyle = spanStyle,
                style = caption2Style.copy(color = color34)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The bottom padding keeps the button off the card's lower edge, because the card's
            // own padding is horizontal only.
            Button(
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color23),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                onClick = onClick
            ) {
                Text(
                    text = stringResource(id = R.string.funding_action),
                    style = body1Style.copy(color = color01),
                    modifier = Modifier.padding(8.dp)
                )
            }
        }

        // FillWidth scales the image to the full width, and its height follows the image's aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_fund_pp_paywall),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The preview relies on the default no-op callback.
 */
@Preview
@Composable
fun EventFundingConditionsContentPreview() {
    EventFundingConditionsContent()
}
