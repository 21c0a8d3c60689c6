/*
 * Semantics block for the invalid-credentials error. It sets the content description from text and
 * adds a fixed test tag that UI tests look up.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal class IncorrectDataErrorSemantics(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
        semantics.testTag = "loginPage_invalid_credentials_error"
    }
}
