package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import model.UserRole

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

/**
 * Preview entry with a parent-role state, and also its own restart lambda.
 */
internal class ConsentViewPreview17(val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Setting the lowest bit makes this call render rather than skip.
        val changed = updateChangedFlags(changedFlags or 1)
        // Restart group key of the preview
        p1.startRestartGroup(-1824018512)
        // It skips only when no input changed and the composer allows skipping.
        if (changed == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            ConsentViewContent(
                state = ConsentUiState(
                    canRecordOnlineLectures = ConsentViewPreview1,
                    role = UserRole.PARENT
                ),
                onBackClick = ConsentViewPreview2,
                onSaveClick = ConsentViewPreview3,
                onDismissClick = ConsentViewPreview4,
                onChangeAction = ConsentViewPreview5,
                onSecondaryAction = ConsentViewPreview6,
                onExamsClick = ConsentViewPreview7,
                onMarketingClick = ConsentViewPreview8,
                onTermsClick = ConsentViewPreview9,
                onPrivacyClick = ConsentViewPreview10,
                onHelpClick = ConsentViewPreview11,
                onContactClick = ConsentViewPreview12,
                onSubmitAction = ConsentViewPreview13,
                onCancelAction = ConsentViewPreview14,
                onRetryClick = ConsentViewPreview15,
                onCloseClick = ConsentViewPreview16,
                p1,
                // Changed-flag masks for the arguments above
                920350128,
                224694
            )
        }
        // endRestartGroup returns null when the scope needs no restart. Otherwise it re-enters
        // through a new instance that carries the current mask.
        p1.endRestartGroup()?.updateScope(ConsentViewPreview17(changed))
    }
}
