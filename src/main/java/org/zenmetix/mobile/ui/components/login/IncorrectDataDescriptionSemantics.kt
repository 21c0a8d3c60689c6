/*
 * Semantics block that sets the node's content description to the text captured at construction,
 * overriding the default description.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class IncorrectDataDescriptionSemantics(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
    }
}
