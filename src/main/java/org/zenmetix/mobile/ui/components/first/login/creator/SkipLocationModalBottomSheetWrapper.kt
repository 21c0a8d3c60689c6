/*
 * Captures a user role plus dismiss and skip callbacks, so SkipLocationModalBottomSheet can be
 * shown later through one argument-free composable invoke call.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.runtime.Composable
import db.UserRole

internal class SkipLocationModalBottomSheetWrapper(
    private val userRole: UserRole,
    private val onDismiss: () -> Unit,
    private val onSkipLocation: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SkipLocationModalBottomSheet(
            userRole,
            onDismiss,
            onSkipLocation
        )
    }
}
