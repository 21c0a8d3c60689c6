/*
 * Composable that draws the email field's label from R.string.blik and gives the label a content
 * description built from text.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import org.zenmetix.mobile.R

internal class EmailTextFieldInput(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        // remember keyed on text keeps the same semantics lambda across recompositions and
        // rebuilds it only when text changes.
        val labelSemantics = remember(text) { EmailTextFieldLabelSemantics(text) }
        InputLabelText(
            R.string.blik,
            Modifier.semantics(properties = labelSemantics)
        )
    }

}
