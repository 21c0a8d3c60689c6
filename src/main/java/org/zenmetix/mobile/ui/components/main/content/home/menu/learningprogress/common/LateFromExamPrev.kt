/*
 * Previews the on-time, non-excused card: the no-delay message and the redirection button.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun LateFromExamPrev() {
    LateFromExam(isLate = false, withNote = false, excused = false)
}
