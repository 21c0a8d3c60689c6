/*
 * Semantics block that replaces the node's content description with the text supplied when the
 * instance is built.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class IncorrectDataBodySemantics(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
    }
}
