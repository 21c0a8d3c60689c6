package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What stays of the consultation banner once it is closed: the same gap as no banner. */
@Composable
fun PsychologicalConsultationBannerCloseView() {
    Spacer(modifier = Modifier.height(16.dp))
}
