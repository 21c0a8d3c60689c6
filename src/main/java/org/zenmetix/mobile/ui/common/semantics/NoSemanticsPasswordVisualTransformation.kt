/*
 * Masks text by replacing every character with a bullet. The masked text has the same length as
 * the input, so the identity offset mapping keeps cursor and selection positions valid.
 */
package org.zenmetix.mobile.ui.common.semantics

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class NoSemanticsPasswordVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            text = AnnotatedString("\u2022".repeat(text.text.length)),
            offsetMapping = OffsetMapping.Identity
        )
    }
}
