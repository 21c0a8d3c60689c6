/*
 * Semantics block for the welcome message that exposes the text as its description and sets a
 * fixed test tag that UI tests can look up.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

internal class WelcomeContent1_1_1_1(
    val text: String,
    val isEnabled: Boolean,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
        // When not enabled, the node becomes an assertive live region, so screen readers announce
        // description changes at once; enabled nodes keep the default.
        if (!isEnabled) {
            semantics.liveRegion = LiveRegionMode.Assertive
        }
        semantics.testTag = "dashboard_welcome_message_copy"
    }
}
