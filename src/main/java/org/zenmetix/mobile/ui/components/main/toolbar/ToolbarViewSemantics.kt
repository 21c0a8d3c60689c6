package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ToolbarViewSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Exposes the toolbar's test tags as resource ids, as ToolbarView's semantics block does.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
