/*
 * Supplies the composable body of a bottom sheet that shows the blocked-profile sheet, padded
 * above the navigation bars. Its dismiss callback hides the sheet inside the given coroutine scope
 * before calling onDismiss. Its Intercom callback only calls openIntercom.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheet
import org.zenmetix.mobile.ui.utils.openIntercom

@OptIn(ExperimentalMaterial3Api::class)
internal class HomeViewBottomSheetContent(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.navigationBarsPadding()) {
            ProfileBlockedBottomSheet(
                onDismiss = {
                    scope.launch {
                        // hide() is a suspend call that animates the sheet away, which is why it
                        // runs in a launched coroutine. onDismiss runs only after hide() returns.
                        sheetState.hide()
                        onDismiss()
                    }
                },
                onIntercomClick = {
                    openIntercom()
                },
            )
        }
    }
}
