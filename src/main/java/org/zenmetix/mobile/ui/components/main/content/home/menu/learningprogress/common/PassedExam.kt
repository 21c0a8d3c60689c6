/*
 * Renders an exam result card: two decorative golden images sit behind a centered column with an
 * award image, a heading, and a description picked from the passed flag. Below these, one of two
 * endings appears: a grade-details button that only forwards the caller's callback, or a bordered
 * row showing the examResult string. Nothing is remembered between recompositions, so every visual
 * choice comes straight from the parameters.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Full-width button in the shapeMedium shape whose only behaviour is calling the supplied lambda;
 * it is only reached from PassedExam when both passed and showDetails are true.
 */
@Composable
private fun GradeDetailsButton(onGradeDetailsButtonClick: () -> Unit) {
    Button(
        onClick = onGradeDetailsButtonClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 4.dp),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = color21,
            disabledContentColor = color16
        ),
        content = {
            Text(text = stringResource(id = R.string.gradeDetails))
        }
    )
}

/**
 * examResult is shown verbatim, so any formatting of the grade must be done by the caller; passed
 * picks the description text and, together with showDetails, decides between the details button
 * and the grade row.
 */
@Composable
fun PassedExam(
    examResult: String,
    passed: Boolean,
    showDetails: Boolean,
    onGradeDetailsButtonClick:  () -> Unit
) {
    // The `when` over a Boolean covers both values, so it needs no else branch and always yields a
    // string resource id.
    val resultDescriptionId = when (passed) {
        true -> R.string.greatJob
        false -> R.string.iAmGoingToPassSoon
    }
    // Box children are drawn in declaration order, so the two background images come first and the
    // column is painted over them.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both background images share the same 16dp top offset and 148dp height; only their
        // alignment differs, which puts one at the top-left and one at the top-right.
        Image(
            painter = painterResource(id = R.drawable.bg_golden_rectangle),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(148.dp)
                .align(Alignment.TopStart),
        )
        Image(
            painter = painterResource(id = R.drawable.bg_golden_circle),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp)
                .height(148.dp)
                .align(Alignment.TopEnd),
        )
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.placeholder_award),
                contentDescription = "",
                modifier = Modifier.size(96.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.examHasBeenPassed),
                modifier = Modifier.fillMaxWidth(),
                style = heading1Style.copy(textAlign = TextAlign.Center),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = resultDescriptionId),
                modifier = Modifier.fillMaxWidth(),
                style = caption2Style.copy(color = color34, textAlign = TextAlign.Center)
            )

            // The grade row is the fallback for every other combination. For example, passed=true
            // with showDetails=false still shows the row, and passed=false always shows it,
            // whatever showDetails is.
            if (passed && showDetails) {
                GradeDetailsButton(onGradeDetailsButtonClick)
            } else {
                // The first padding spaces the row away from the text above it, outside the
                // border; the second padding, applied after the border, pads the content inside
                // it.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .border(1.dp, color06, RoundedCornerShape(8.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_check),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                    )
                    // The label is a hardcoded literal rather than a string resource, with
                    // examResult appended unchanged.
                    Text(
                        text = "Ocena końcowa: $examResult",
                        modifier = Modifier.padding(start = 16.dp),
                        style = caption1Style.copy(color = color21)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PassedExamPrev() {
    // Previews the failing case: the second description, the grade row, and "2" as the grade.
    PassedExam("2", false, false, {})
}
