/*
 * Ignores its ChangeConsentAction argument. ConsentViewPreview17 passes it where
 * ConsentViewContent4 passes onCancelAction, so cancelling does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal object ConsentViewPreview14 : (ChangeConsentAction) -> Unit {
    override fun invoke(
        it: ChangeConsentAction
    ) {
    }
}
