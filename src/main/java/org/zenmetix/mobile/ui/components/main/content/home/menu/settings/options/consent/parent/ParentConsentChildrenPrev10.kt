package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Preview wrapper. `changed` holds the caller's mask and is passed on when the preview restarts.
 */
internal class ParentConsentChildrenPrev10(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val updatedChanged = updateChangedFlags(flags = changed or 0x1)
        // The group key must stay constant so the runtime matches this group across
        // recompositions.
        composer.startRestartGroup(402245834)
        // The body is skipped only when the mask is zero and the composer says it may skip.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sideEffect = ParentConsentChildrenPrev9
            org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentChildrenContent(
                state =
                    ParentChildrenConsentUiState(
                        childrenConsentList = mockChildren,
                    ),
                acceptRequestListener = ParentConsentChildrenPrev1,
                photoRequestListener = ParentConsentChildrenPrev2,
                participateRegularLessonsConsentChangedListener =
                    ParentConsentChildrenPrev3,
                participateOnlineExamsConsentChangedListener =
                    ParentConsentChildrenPrev4,
                recordExamsConsentChangedListener = ParentConsentChildrenPrev5,
                infoPhotoClickListener = ParentConsentChildrenPrev6,
                showBottomSheetListener = ParentConsentChildrenPrev7,
                infoParentalControlClickListener = ParentConsentChildrenPrev8,
                toggleShowDuplicatedConsentListener = sideEffect,
                composer = composer,
                `$changed` = 920350136,
            )
        }
        // Registers a new instance with updatedChanged so an invalidated scope reruns the preview.
        // Nothing is registered when endRestartGroup returns null.
        composer.endRestartGroup()?.updateScope(ParentConsentChildrenPrev10(updatedChanged))
    }
}
