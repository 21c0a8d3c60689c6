/*
 * Shows the screen in the Compose preview, passing a remembered NavController because the screen's
 * button needs one.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview
@Composable
fun PsychologicalConsultationEveryStoryIsImportantViewPreview() {
    PsychologicalConsultationEveryStoryIsImportantView(rememberNavController())
}
