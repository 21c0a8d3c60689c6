/*
 * Ignores its ChangeConsentAction argument. ConsentViewPreview17 passes it where
 * ConsentViewContent4 passes onSubmitAction, so submitting does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal object ConsentViewPreview13 : (ChangeConsentAction) -> Unit {
    override fun invoke(
        it: ChangeConsentAction
    ) {
    }
}
