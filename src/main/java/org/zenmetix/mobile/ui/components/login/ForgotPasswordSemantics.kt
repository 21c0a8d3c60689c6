/*
 * Semantics block for the forgot-password control: it announces the given label as the content
 * description and tags the node so UI tests can find it.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class ForgotPasswordSemantics(private val label: String): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = label
        receiver.testTag = "loginPage_forgot_password_button"
    }
}
