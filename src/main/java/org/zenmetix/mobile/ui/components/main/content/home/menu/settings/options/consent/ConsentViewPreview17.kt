/*
 * Renders ConsentViewContent with fixed sample data: a ConsentUiState for the PARENT role whose
 * isAllConsentAccepted provider returns true, plus no-op callbacks ConsentViewPreview2 through
 * ConsentViewPreview16. The call sits inside a restart group, so the runtime can skip it or later
 * re-invoke it through a fresh ConsentViewPreview17.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import app.role.Role as UserRole

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

internal class ConsentViewPreview17(val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Computed once, then reused both for the skip test and for the instance registered at the
        // end.
        val changed = updateChangedFlags(changedFlags or 1)
        // Restart group key of the preview
        p1.startRestartGroup(-1824018512)
        // Skips only when changed is zero and the composer reports skipping; in every other case
        // the content is emitted again.
        if (changed == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Changed-flag mask for the arguments below
            p1.runComposable(920350128) {
                ConsentViewContent(
                    ConsentUiState(
                        isAllConsentAccepted = ConsentViewPreview1,
                        consentUserType = UserRole.PARENT
                    ),
                    ConsentViewPreview2,
                    ConsentViewPreview3,
                    ConsentViewPreview4,
                    ConsentViewPreview5,
                    ConsentViewPreview6,
                    ConsentViewPreview7,
                    ConsentViewPreview8,
                    ConsentViewPreview9,
                    ConsentViewPreview10,
                    ConsentViewPreview11,
                    ConsentViewPreview12,
                    ConsentViewPreview13,
                    ConsentViewPreview14,
                    ConsentViewPreview15,
                    ConsentViewPreview16,
                )
            }
        }
        // endRestartGroup can return null, and then nothing is registered. Otherwise the scope
        // re-runs a new instance that carries the already adjusted changed value.
        p1.endRestartGroup()?.updateScope(ConsentViewPreview17(changed))
    }
}
