/*
 * Builds a stateless bottom-sheet body stacked top to bottom: a centered title, two centered
 * caption paragraphs, a full-width filled button and a tappable close row.
 * OpenConversationBottomSheet only renders string resources and forwards taps to the two callbacks
 * it receives. The caller decides what each tap does, including whether the sheet is hidden
 * afterwards. The button label comes from openConversationButtonContent, which is kept as a
 * top-level value rather than written inline.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * It has the same text, padding and style as goToRegistrationFormButtonContent in the sibling
 * file, and it fits Button's RowScope content slot.
 */
val openConversationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.psychologist_schedule_visit_header),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}

/**
 * The sheet that leads from the consultations screen to the conversation with the bot: the bot's
 * description, the button that opens the conversation ([onDismiss]) and the close link
 * ([onConfirm]).
 */
@Composable
fun OpenConversationBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // This Column has no modifier, so it takes the sheet's constraints, and each child that calls
    // fillMaxWidth spans the full width the sheet gives.
    Column {
        // Padding comes before fillMaxWidth, so the 16.dp side insets sit inside the full width
        // and TextAlign.Center centers the title within what remains.
        Text(
            text = stringResource(R.string.psychologicalConsultationBot_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        // The 16.dp top gap here and the 8.dp gap on the next paragraph keep the two captions
        // closer to each other than to the title.
        Text(
            text = stringResource(R.string.psychologicalConsultationBot_content_1),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(R.string.psychologicalConsultationBot_content_2),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // Here fillMaxWidth comes before padding, the reverse of the texts' order, but the result
        // is the same: the button spans the width minus 16.dp on each side.
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23),
            content = openConversationButtonContent
        )
        // Because clickable comes first in the chain, the touch and ripple area includes the
        // padding. The tappable region is therefore 8.dp + 48.dp + 32.dp = 88.dp tall, while the
        // label is centered in the inner 48.dp.
        Column(
            modifier = Modifier
                .clickable { onConfirm() }
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
                .height(48.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is centered both by the parent's arrangement and alignment and by
            // textAlign, which only matters if the text wraps onto several lines.
            Text(
                text = stringResource(id = R.string.common_close),
                style = body1Style.copy(color = color21),
                textAlign = TextAlign.Center
            )
        }
    }
}
