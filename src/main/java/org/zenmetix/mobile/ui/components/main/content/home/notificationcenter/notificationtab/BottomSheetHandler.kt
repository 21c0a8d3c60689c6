/*
 * Wraps the view model's setBottomSheetState as a plain one-argument function, so the sheet state
 * can be passed around as a callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState

/** Handles bottom sheet visibility state */
internal class BottomSheetHandler(private val model: NotificationTabViewModel) : (BottomSheetViewTypeState) -> Unit {
    override fun invoke(state: BottomSheetViewTypeState) {
        model.setBottomSheetState(state)
    }
}
