/*
 * Captures a ConsentUiState, two click handlers, a consent-change handler and a flags int. On
 * invoke it renders ExamsAgreementsContent with them inside runComposable, after forcing the
 * lowest bit of changedFlags on.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

internal class ExamsAgreementsContent4(
    val state: ConsentUiState,
    val onOnlineExamsClick: () -> Unit,
    val onRecordExamsClick: () -> Unit,
    val onChangeAction: (ChangeConsentAction) -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        p1.runComposable(updateChangedFlags(changedFlags or 1)) {
            // Arguments are named, so their order here does not matter. The captured
            // onRecordExamsClick goes to the onExamsClick parameter.
            ExamsAgreementsContent(
                state = state,
                onExamsClick = onRecordExamsClick,
                onOnlineExamsClick = onOnlineExamsClick,
                onChangeAction = onChangeAction,
            )
        }
    }
}
