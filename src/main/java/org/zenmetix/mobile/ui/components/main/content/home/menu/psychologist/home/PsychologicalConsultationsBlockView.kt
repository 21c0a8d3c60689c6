/*
 * Renders a consultation card whose content depends on the parent-consent status: a picture, then
 * a title and message picked by status, then a status-specific footer. Only the not-consented
 * status shows a button, and tapping it is the one place askConsent is called. The rejected status
 * shows a bordered notice, while waiting and any other status end in blank space. The composable
 * keeps no state of its own, so it redraws purely from the enum value it is given.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image

/**
 * Button content typed with a RowScope receiver because Material3 Button lays out its content in a
 * Row; kept at file level so the same lambda instance is reused on every recomposition.
 */
private val blockViewLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.psychologist_then_book_your_first_visit),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}


/**
 * Callers own the consent status and the askConsent action; this function only maps the status to
 * layout.
 */
@Composable
fun PsychologicalConsultationBlockView(
    parentConsent: ParentConsentPsychologicalConsultationType,
    askConsent: () -> Unit,
) {
    // The title is a two-way choice: NOT_PARENT_CONSENT gets its own title, and every other
    // status, including rejected and waiting, shares the consent title.
    val title =
        if (parentConsent == ParentConsentPsychologicalConsultationType.NOT_PARENT_CONSENT) {
            stringResource(R.string.psychological_consultation_not_parent_consent_title)
        } else {
            stringResource(R.string.psychological_consultation_parent_consent_title)
        }

    // Follows the same two-way split as the title, so changing one branch usually means changing
    // the other to keep title and message matched.
    val message =
        if (parentConsent == ParentConsentPsychologicalConsultationType.NOT_PARENT_CONSENT) {
            stringResource(R.string.psychological_consultation_not_parent_consent_text)
        } else {
            stringResource(R.string.psychological_consultation_parent_consent_text)
        }

    // Padding comes before background, so the 16dp sides and 24dp top act as an outer margin and
    // the rounded white card is drawn inside them.
    return Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .background(color01, RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same 90dp picture is shown for every status.
        Image(
            painter = painterResource(id = R.drawable.ic_school_chat_type_8),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp)
                .size(90.dp)
        )

        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(fraction = 1f),
            textAlign = TextAlign.Center,
            style = heading2Style
        )

        Text(
            text = message,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(fraction = 1f),
            textAlign = TextAlign.Center,
            style = caption1Style.copy(color = color34)
        )

        // The else branch covers any enum value not listed above and renders the same 16dp spacer
        // as the waiting state.
        when (parentConsent) {
            // Not yet consented: a full-width button whose click forwards to askConsent, using the
            // shared blockViewLambda as its label.
            ParentConsentPsychologicalConsultationType.NOT_PARENT_CONSENT -> {
                Button(
                    onClick = { askConsent.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color23,
                        disabledContainerColor = color16,
                    ),
                    content = blockViewLambda
                )
            }

            // Waiting for consent shows no action, only bottom space so the card does not end
            // flush against the message.
            ParentConsentPsychologicalConsultationType.WAITING_FOR_PARENT_CONSENT -> {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Rejected: a 48dp notice row with a warning icon and text. Background is applied
            // before border, so the 1dp outline is drawn on top of the white fill with the same
            // 8dp corner radius.
            ParentConsentPsychologicalConsultationType.REJECTED_PARENT_CONSENT -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .height(48.dp)
                        .background(color01, RoundedCornerShape(8.dp))
                        .border(1.dp, color05, RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_triange_with_circle_cross),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.psychological_consultation_parent_consent_rejected_text),
                        modifier = Modifier.padding(start = 16.dp),
                        style = caption1Style.copy(color = color21)
                    )
                }
            }

            else -> {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Preview of the not-consented state, the only status that shows the button.
 */
@Preview(showBackground = true)
@Composable
fun PsychologicalConsultationBlockViewPreview() =
    PsychologicalConsultationBlockView(
        parentConsent = ParentConsentPsychologicalConsultationType.NOT_PARENT_CONSENT,
        askConsent = {})
