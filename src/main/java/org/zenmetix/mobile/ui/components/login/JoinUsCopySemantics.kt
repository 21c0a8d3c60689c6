/*
 * Shared semantics block that gives the join-us copy a fixed test tag for UI tests.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val JoinUsCopySemantics: (SemanticsPropertyReceiver) -> Unit = {
    it.testTag = "loginPage_join_copy"
}
