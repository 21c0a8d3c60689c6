/*
 * Semantics block for the join-school link. It sets the content description from text and adds a
 * fixed test tag so UI tests can find the link.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal class JoinUsSchoolLinkSemantics(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
        semantics.testTag = "loginPage_join_school_link"
    }
}
