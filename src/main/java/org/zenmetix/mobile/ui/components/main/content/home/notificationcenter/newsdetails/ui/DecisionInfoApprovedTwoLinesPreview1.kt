/*
 * Previews the approved decision view with personName set to null, so the bold name line is
 * skipped and only the label and the date remain.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DecisionInfoApprovedTwoLinesPreview() {
    NewsDetailsDecisionView(
        approved = true,
        label = "Potwierdzono przez:",
        personName = null,
        date = "15.05.2024"
    )
}
