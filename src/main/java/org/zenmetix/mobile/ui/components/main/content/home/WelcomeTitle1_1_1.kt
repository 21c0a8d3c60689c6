/*
 * Semantics block for the greeting that uses the title as its content description and tags the
 * node "dashboard_greeting_copy" for UI tests.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

internal class WelcomeTitle1_1_1(
    val title: String,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = title
        semantics.testTag = "dashboard_greeting_copy"
    }
}
