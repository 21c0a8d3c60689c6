/*
 * Semantics block with no state that tags the password input node with a fixed test tag for UI
 * tests.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object PasswordFieldSemantics: (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.testTag = "loginPage_password_input" }
}
