/*
 * Semantics block, usable as a function object, that gives a navigation icon the stored
 * description and marks it as a button for accessibility.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

private class NavigationIconSemantics(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
        // Role.Button makes screen readers announce the icon as a button.
        receiver.role = Role.Button
    }
}
