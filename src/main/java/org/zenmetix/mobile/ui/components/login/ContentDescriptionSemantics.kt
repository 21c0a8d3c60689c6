/*
 * Sets a semantics node's content description to the string given at construction, for use as a
 * Compose semantics block.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSemantics(private val contentDescription: String): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = contentDescription }
}
