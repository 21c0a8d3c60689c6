/*
 * Renders NewsDetailsDecisionView in the Compose preview in its approved state with a person name,
 * so all three text lines appear.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DecisionInfoApprovedPreview() {
    NewsDetailsDecisionView(
        approved = true,
        label = "Potwierdzono przez:",
        personName = "Jan Nowak",
        date = "15.05.2024"
    )
}
