/*
 * Shows the notification tab's clear-all bottom sheet inside a column padded above the navigation
 * bar.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.bottomsheet.ClearAllBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState

@Suppress("NAME_SHADOWING")
@Composable
internal fun NotificationTabContent(
    onClearAll: (Any?) -> Unit,
    onDismiss: () -> Unit
) {

    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both actions call onClearAll with null. Only confirming also calls onDismiss afterwards,
        // so onDismiss is the only signal that separates a confirmed clear from a closed sheet.
        ClearAllBottomSheet(
            clear = {
                onClearAll(null)
                onDismiss()
            },
            onClickDismiss = { onClearAll(null) },
            state = NotificationCenterChipsTypeUiState.NOTIFICATION
        )
    }
}
