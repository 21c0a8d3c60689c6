/*
 * Semantics block that flags the toolbar title as a heading, so screen readers can jump to it.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object ToolbarTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}
