/*
 * Supplies the body of the skip-location modal bottom sheet. Given a user role and dismiss and
 * skip callbacks, it renders FirstLoginSkipLocationBottomSheetView inside a column padded for the
 * navigation bar.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import db.UserRole
import org.zenmetix.mobile.ui.components.first.login.creator.bottomsheet.FirstLoginSkipLocationBottomSheetView

internal class SkipLocationModalBottomSheetContent(
    private val userRole: UserRole,
    private val onDismiss: () -> Unit,
    private val onSkipLocation: () -> Unit,
) {
    // Content of the modal bottom sheet, run in its column scope.
    @Composable
    operator fun ColumnScope.invoke() {
        // navigationBarsPadding insets the sheet's content so the system navigation bar at the
        // screen bottom does not cover it.
        Column(modifier = Modifier.navigationBarsPadding()) {
            FirstLoginSkipLocationBottomSheetView(
                userRole,
                onDismiss,
                onSkipLocation
            )
        }
    }
}
