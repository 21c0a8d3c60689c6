/*
 * Draws a rounded card saying an exam has no grade, with a description that depends on whether the
 * student was absent or did not take the exam. The absent flag picks the description string and
 * decides whether a PlatformRedirectionButton is added below the text. A private preview shows the
 * absent case.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.token.PlatformRedirectionButton
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22

@Composable
@Preview
private fun AbsenceFromExamPrev() {
    AbsenceFromExam(absent = true)
}

@Composable
fun AbsenceFromExam(
    absent: Boolean,
    modifier: Modifier = Modifier
) {
    // Both strings are resolved during composition, so the text follows the current locale. True
    // picks the absence text and false picks the non-take text.
    val description = if (absent) stringResource(R.string.exam_absence_description) else stringResource(R.string.exam_non_take_description)
    // The first padding comes before the background, so it leaves a 16dp gap above the card
    // outside the fill. The second padding insets the content 16dp inside the rounded 8dp shape.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .background(color22, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.no_grade_for_exam),
            style = body1Style.copy(
                color = color21
            )
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        Text(
            text = description,
            style = caption2Style.copy(
                color = color21
            )
        )

        // Only the non-take case gets the full-width button, so with absent = true the card ends
        // at the description.
        if (!absent){
            PlatformRedirectionButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 4.dp)
            )
        }
    }
}
