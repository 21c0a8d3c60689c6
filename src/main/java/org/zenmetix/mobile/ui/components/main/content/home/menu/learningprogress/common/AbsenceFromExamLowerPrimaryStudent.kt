/*
 * Draws the same no-grade card for lower primary students, with one fixed description, no flag and
 * no button. Unlike AbsenceFromExam it adds no top padding, so the caller sets the spacing above
 * the card through the modifier. That modifier is required here rather than defaulted, and a
 * private preview passes a bare Modifier.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color22

@Composable
@Preview
private fun AbsenceFromExamLPSPrev() {
    AbsenceFromExamLowerPrimaryStudent(Modifier)
}

@Composable
fun AbsenceFromExamLowerPrimaryStudent(
    modifier: Modifier
) {
    // The background comes before the padding, so the rounded fill covers the whole card and the
    // 16dp inset sits inside it.
    Column(
        modifier = modifier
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

        // This fixed description takes the place of the absent or non-take choice made in
        // AbsenceFromExam.
        Text(
            text = stringResource(R.string.no_participation_lps),
            style = caption2Style.copy(
                color = color21
            )
        )
    }
}
