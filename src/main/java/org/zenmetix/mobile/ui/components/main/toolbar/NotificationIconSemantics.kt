/*
 * A stateless singleton semantics block, so every caller shares the same instance.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object NotificationIconSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Hides the node from accessibility services such as screen readers.
        semantics.invisibleToUser()
    }
}
