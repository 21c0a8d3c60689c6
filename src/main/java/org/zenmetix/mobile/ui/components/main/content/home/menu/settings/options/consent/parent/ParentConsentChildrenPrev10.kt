/*
 * Composes ParentConsentChildrenContent with the mock children list and the no-op objects
 * ParentConsentChildrenPrev1 through ParentConsentChildrenPrev9, inside a restart group keyed
 * 402245834. Each invocation either skips the group or rebuilds the content. It then registers a
 * fresh instance carrying the computed mask, so the same block can be replayed later.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

internal class ParentConsentChildrenPrev10(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val updatedChanged = updateChangedFlags(flags = changed or 0x1)
        composer.startRestartGroup(402245834)
        // Content is skipped only when the computed mask is 0 and the composer reports skipping;
        // in every other case it is rebuilt.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sideEffect = ParentConsentChildrenPrev9
            composer.runComposable(920350136) {
                org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentChildrenContent(
                    ParentChildrenConsentUiState(
                        childrenConsentList = MockChildrenKt.mockChildren,
                    ),
                    ParentConsentChildrenPrev1,
                    ParentConsentChildrenPrev2,
                    ParentConsentChildrenPrev3,
                    ParentConsentChildrenPrev4,
                    ParentConsentChildrenPrev5,
                    ParentConsentChildrenPrev6,
                    ParentConsentChildrenPrev7,
                    ParentConsentChildrenPrev8,
                    sideEffect,
                )
            }
        }
        // endRestartGroup may return null, and in that case no replay scope is registered.
        composer.endRestartGroup()?.updateScope(ParentConsentChildrenPrev10(updatedChanged))
    }
}
