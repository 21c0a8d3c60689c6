/*
 * Shared semantics block that gives the email input a fixed test tag so UI tests can find it.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val EmailTextFieldSemantics: (SemanticsPropertyReceiver) -> Unit = {
    it.testTag = "loginPage_email_input"
}
