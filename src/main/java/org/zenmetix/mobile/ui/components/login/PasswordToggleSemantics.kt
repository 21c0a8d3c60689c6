package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Tag for the visibility toggle button; lookups must match it exactly.
 */
object PasswordToggleSemantics: (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.testTag = "loginPage_password_visibility_toggle" }
}
