/*
 * Previews the rejected state: approved is false, so the view uses its second colour pair and the
 * ic_do_not_disturb icon.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DecisionInfoDeniedPreview() {
    NewsDetailsDecisionView(
        approved = false,
        label = "Odrzucono przez:",
        personName = "Jan Nowak",
        date = "15.05.2024"
    )
}
