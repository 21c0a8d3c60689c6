/*
 * Renders a rounded exam-status card with a fixed title, one secondary message and, unless
 * excused, a platform redirection button. The message is resolved in two steps: isLate picks a
 * pair of candidate strings, then the excused and withNote flags decide which one is shown, or
 * replace it with an absence text.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.token.PlatformRedirectionButton
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22

@Composable
fun LateFromExam(
    isLate: Boolean,
    withNote: Boolean = false,
    excused: Boolean,
    modifier: Modifier = Modifier,
) {
    // note1 and note2 are both resolved on every composition, even when the branch below discards
    // one of them.
    var note1 = stringResource(
        if (isLate) R.string.learning_process_exam_with_delay_sub
        else R.string.learning_process_exam_no_delay_sub
    )
    var note2 = stringResource(
        if (isLate) R.string.learning_process_exam_with_delay_sub_2
        else R.string.learning_process_exam_no_delay_sub_2
    )

    // For example, excused=true with withNote=false keeps the second isLate string. excused=false
    // with isLate=true shows the first "with delay" string, whatever withNote is.
    if (excused && withNote) {
        note2 = stringResource(R.string.learning_process_exam_with_absence)
    } else if (excused) {
        // Keep note2
    } else {
        // When not excused, the first string of the pair is shown, so the second is used only for
        // an excused exam without a note.
        note2 = note1
    }

    // The first padding sits outside the background, giving a 16dp gap above the card, while the
    // second pads the content inside it.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .background(color22, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(
                R.string.learning_process_exam_with_delay
            ),
            style = body1Style.copy(color = color21)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = note2,
            style = caption2Style.copy(color = color21)
        )

        // The button is shown only when the exam is not excused, matching the branch that shows
        // note1.
        if (!excused)
            PlatformRedirectionButton(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 4.dp))
    }
}
