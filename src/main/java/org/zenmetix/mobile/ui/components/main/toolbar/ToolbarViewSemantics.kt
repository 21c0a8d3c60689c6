package org.zenmetix.mobile.ui.components.main.toolbar

import Y0.v_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ToolbarViewSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Passes the whole semantics receiver to v_2.a and adds nothing of its own.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit = v_2.a(receiver)
}
