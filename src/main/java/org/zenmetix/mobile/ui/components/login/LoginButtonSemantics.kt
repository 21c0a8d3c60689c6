/*
 * Shared semantics block for the login button that sets a fixed test tag for UI tests and
 * overrides the button's content description.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal val LoginButtonSemantics: (SemanticsPropertyReceiver) -> Unit = {
    it.contentDescription = ""
    it.testTag = "loginPage_login_button"
}
