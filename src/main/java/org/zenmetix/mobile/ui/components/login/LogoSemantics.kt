/*
 * Stateless semantics block that only sets a fixed test tag on the logo node, so a single shared
 * object suffices.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object LogoSemantics: (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.testTag = "loginPage_logo" }
}
