package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import Ha.c_2
import androidx.compose.runtime.Composer
import h0.d_2
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

/**
 * Holds every argument so the sheet can be re-invoked with the same values when its scope
 * restarts.
 */
internal class OpenConsentsBottomSheetLambda(
    val state: ConsentBottomSheetViewTypeState,
    val onHide: () -> Unit,
    val onAcceptAll: L8.c_2,
    val onRejectAll: L8.c_2,
    val onCustomize: L8.c_2,
    val sheetContent: c_2,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        OpenConsentsBottomSheet(
            state = state,
            onHide = onHide,
            onAcceptAll = onAcceptAll,
            onRejectAll = onRejectAll,
            onCustomize = onCustomize,
            sheetContent = sheetContent,
            composer = composer,
            changed0 = d_2.c0(changed or 1)
        )
    }
}
