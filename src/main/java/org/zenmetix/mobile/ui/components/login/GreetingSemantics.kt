/*
 * Semantics block that exposes the greeting text to accessibility services as the content
 * description and marks the node with a fixed test tag.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class GreetingSemantics(private val greeting: String): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = greeting
        receiver.testTag = "loginPage_greeting_copy"
    }
}
