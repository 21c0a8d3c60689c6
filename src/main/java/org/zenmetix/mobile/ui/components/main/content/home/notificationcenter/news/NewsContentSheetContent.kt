/*
 * Chooses the body of the news bottom sheet from state.openBottomSheet: a clear-all confirmation
 * for CLEAR_LIST, an error notice for ERROR, and nothing otherwise, all padded above the
 * navigation bar. Each callback passed down passes null to onAction, which resets the open sheet
 * type.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.bottomsheet.ClearAllBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.bottomsheet.ErrorClearAllBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState

@Composable
internal fun ColumnScope.NewsContentSheetContent(
    state: NewsUiState,
    onAction: (BottomSheetViewTypeState?) -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.navigationBarsPadding()) {
        // A null openBottomSheet or any other type falls to the else branch and leaves the column
        // empty.
        when (state.openBottomSheet) {
            BottomSheetViewTypeState.CLEAR_LIST -> {
                // Confirming resets the sheet type first and then calls onDismiss; dismissing only
                // resets it, so onDismiss runs on confirmation alone.
                ClearAllBottomSheet(
                    clear = {
                        onAction(null)
                        onDismiss()
                    },
                    onClickDismiss = { onAction(null) },
                    state = NotificationCenterChipsTypeUiState.NEWS
                )
            }

            BottomSheetViewTypeState.ERROR -> {
                ErrorClearAllBottomSheet(
                    onClickDismiss = { onAction(null) }
                )
            }

            else -> Unit
        }
    }
}
