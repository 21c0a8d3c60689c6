/*
 * Semantics block for the login instruction copy: the instruction string becomes the content
 * description, and a fixed test tag lets UI tests locate the node.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class InstructionSemantics(private val instruction: String): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = instruction
        receiver.testTag = "loginPage_login_instruction_copy"
    }
}
