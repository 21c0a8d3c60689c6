/*
 * Builds the stacked decision area for a consent message: two full-width 48 dp buttons, consent
 * above decline. Event-type consents also get an outlined entry above them that logs an analytics
 * event and then calls the type's preview callback. The object holds the button bodies as RowScope
 * lambdas, so the Button calls can pass them straight as content. The composable function of the
 * same name lays everything out and routes clicks to the callbacks supplied by the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import analytics.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetails
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetailsType
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeMedium

object NewsDetailsDecisionButtons {

    /**
     * Consent option, on the primary (accept) button. Its text uses color01, while the decline
     * option uses color15.
     */
    val firstButton: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.i_consent)
        Text(
            text = title,
            style = body1Style.copy(color = color01)
        )
    }

    /**
     * Decline option for the secondary button; its text color pairs with the color14 container
     * used for that button below.
     */
    val secondButton: @Composable RowScope.() -> Unit = {
        val title = stringResource(R.string.decline)
        Text(
            text = title,
            style = body1Style.copy(color = color15)
        )
    }
}

@Preview
@Composable
fun NewsDetailsDecisionButtonsPreview() {
    // Passes an Event type so the preview shows all three entries; the blank details and no-op
    // callbacks only fill the constructors.
    NewsDetailsDecisionButtons(
        type = NewsConsentDetailsType.Event(
            details = NewsConsentDetails("", "", "", false, null, null, null, "", "", {}, {}),
            onPreviewClick = {},
        )
    )
}

/**
 * Both click handlers default to no-ops, so a caller that omits one gets a button that renders but
 * does nothing when pressed.
 */
@Composable
fun NewsDetailsDecisionButtons(
    modifier: Modifier = Modifier,
    type: NewsConsentDetailsType,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Inside this branch type is smart-cast to Event, which is what makes onPreviewClick
        // reachable. Any other type skips the block and its trailing spacer, leaving only the two
        // buttons.
        if (type is NewsConsentDetailsType.Event) {
            // Border and background share the same 8 dp rounded shape so the outline and the fill
            // line up. This entry is a Column rather than a Button, so its click comes from the
            // clickable modifier.
            Column(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = color06,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = color01,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable {
                        // The analytics event is logged before the callback runs, so the click is
                        // recorded even if the callback moves the user elsewhere.
                        Analytics.logEvent("click_show_event_parents_decision")
                        type.onPreviewClick()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.news_details_event_show_parents_decisions),
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color21),
            content = NewsDetailsDecisionButtons.firstButton,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = onSecondaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color14),
            content = NewsDetailsDecisionButtons.secondButton,
        )
    }
}
