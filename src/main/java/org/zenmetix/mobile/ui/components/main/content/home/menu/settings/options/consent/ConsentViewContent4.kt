/*
 * Wraps a ConsentViewContent call in a (Composer, Int) -> Unit object, so the same call can be run
 * again later with the same arguments. The constructor captures one ConsentUiState, fifteen
 * callbacks and two flag ints. invoke passes the state and callbacks, in the same order, to
 * ConsentViewContent inside runComposable.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

internal class ConsentViewContent4(
    val state: ConsentUiState,
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onDismissClick: () -> Unit,
    val onChangeAction: (Boolean) -> Unit,
    val onSecondaryAction: (Boolean) -> Unit,
    val onExamsClick: () -> Unit,
    val onMarketingClick: () -> Unit,
    val onTermsClick: () -> Unit,
    val onPrivacyClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onContactClick: () -> Unit,
    val onSubmitAction: (ChangeConsentAction) -> Unit,
    val onCancelAction: (ChangeConsentAction) -> Unit,
    val onRetryClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The lowest bit of changedFlags is forced on before updateChangedFlags sees it, so a
        // stored 4 goes in as 5 and a stored 5 stays 5.
        p1.runComposable(updateChangedFlags(changedFlags or 1)) {
            // The arguments are positional, so their order must match ConsentViewContent's
            // parameter list. Swapping two callbacks of the same type would still compile but
            // would attach the wrong handler.
            ConsentViewContent(
                state,
                onBackClick,
                onSaveClick,
                onDismissClick,
                onChangeAction,
                onSecondaryAction,
                onExamsClick,
                onMarketingClick,
                onTermsClick,
                onPrivacyClick,
                onHelpClick,
                onContactClick,
                onSubmitAction,
                onCancelAction,
                onRetryClick,
                onCloseClick,
            )
        }
    }
}
