/*
 * Semantics block that sets the content description to text; LoginButtonContent applies it to the
 * button's label Text.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class LoginButtonTextSemantics(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
    }
}
