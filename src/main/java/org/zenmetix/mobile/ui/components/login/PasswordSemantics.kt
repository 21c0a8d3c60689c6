/*
 * Sets the node's content description to the string held in password; PasswordTextFieldContent
 * uses it for the label node.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class PasswordSemantics(private val password: String): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = password }
}
