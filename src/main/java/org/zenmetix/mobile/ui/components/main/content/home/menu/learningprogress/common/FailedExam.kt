/*
 * Renders a centered result card for a failed exam: an error icon, a fixed heading, one message
 * line and, optionally, a full-width button. Two inputs decide the message. makeUpAllowed together
 * with the student's class picks between the regular and the high-class string pair, and
 * examPassed then picks the title or the text string from that pair. The button only forwards
 * clicks to onButtonClick and holds no state of its own.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressStudentClass
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun FailedExam(
    showButton: Boolean,
    makeUpAllowed: Boolean,
    studentClass: LearningProgressStudentClass?,
    examPassed: Boolean,
    onButtonClick: () -> Unit
) {
    // Every class except the fourth HIGH class gets the alternative wording
    val isHigh = makeUpAllowed && (studentClass?.let { it.classTypeName != "HIGH" || it.classGrade != 4 } ?: false)
    // isHigh is false whenever makeUpAllowed is false or studentClass is null, so a missing class
    // falls back to the regular strings. For example, makeUpAllowed true with a HIGH class of
    // grade 4 gives the regular strings, while a HIGH class of grade 3 gives the high-class ones.
    val title = stringResource(
        if (isHigh) R.string.learning_progress_failed_main_title_high_class
        else R.string.learning_progress_failed_main_title
    )

    val text = stringResource(
        if (isHigh) R.string.learning_progress_failed_main_text_high_class
        else R.string.learning_progress_failed_main_text
    )
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_learning_progress_exam_error_96),
            contentDescription = "",
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.learning_progress_failed_main_supertitle),
            modifier = Modifier.fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // When examPassed is false the chosen title string is shown, and when it is true the
        // chosen text string is shown. Both resources are resolved on every composition even
        // though only one is displayed.
        Text(
            text = if (!examPassed) title else text,
            modifier = Modifier.fillMaxWidth(),
            style = caption2Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // When showButton is false the spacer is skipped as well, so the column ends right after
        // the message with no trailing gap.
        if (showButton) {
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onButtonClick,
                modifier = Modifier.heightIn(min = 48.dp).fillMaxWidth(),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color16)
            ) {
                Text(
                    text = stringResource(R.string.common_solve_exam_button),
                    style = body1Style.copy(color = color20)
                )
            }
        }
    }
}

@Preview
@Composable
private fun FailedExamPrev() {
    // The preview passes a null class and makeUpAllowed false, so it shows the regular title with
    // no button.
    FailedExam(false, false, null, false) {}
}
