/*
 * Stateless singleton semantics block that marks its node as hidden from accessibility, so one
 * shared instance serves every use.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import kotlin.jvm.internal.Lambda

internal object HomeViewContent9 : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.hideFromAccessibility()
    }
}
