/*
 * Renders a full-width card that stacks a title, a descriptive caption and a
 * PlatformRedirectionButton vertically. Both texts come from string resources, and the call takes
 * no parameters. Only the bottom corners of the background are rounded, so the top edge stays
 * square and can meet whatever is laid out above it without a visible gap.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.token.PlatformRedirectionButton
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun SignUpForExam() {
    // The background is painted before the padding, so the coloured shape spans the full width
    // while the 16dp inset applies only to the content.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = color16, shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(stringResource(R.string.SignUpOrCheckExamDate), style = body1Style.copy(color = color21))
        // fillMaxWidth lets a long description wrap across the whole card width. The 8dp top
        // padding separates it from the title.
        Text(stringResource(R.string.SignUpOrCheckExamDateDescription), modifier = Modifier.fillMaxWidth().padding(top = 8.dp), style = caption2Style.copy(color = color20))
        // Only a modifier is passed here. The 16dp top padding spaces the button from the caption,
        // and its 4dp bottom padding adds to the column's own 16dp bottom padding.
        PlatformRedirectionButton(
            Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 4.dp),
        )
    }
}

@Preview
@Composable
private fun SignUpForExamPrev() {
    // Shows the card in the IDE preview using the real string resources.
    SignUpForExam()
}
