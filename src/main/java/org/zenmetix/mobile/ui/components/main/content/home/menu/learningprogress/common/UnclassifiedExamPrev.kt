/*
 * Previews the warning banner with the exam-without-notes title and warning message, using the
 * default modifier.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R

@Preview
@Composable
fun UnclassifiedExamPrev() {
    LearningProgressSubjectWarningBanner(
        titleRes = R.string.learning_process_exam_without_notes,
        messageRes = R.string.learning_process_exam_without_notes_warning
    )
}
