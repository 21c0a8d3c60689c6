/*
 * Callback that takes a bottom sheet view type and passes each value unchanged to the view model's
 * setBottomSheetState.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.BottomSheetViewTypeState

private class NewsViewSetBottomSheetAction(
    private val receiver: NewsViewModel
) : (BottomSheetViewTypeState) -> Unit {
    override fun invoke(p1: BottomSheetViewTypeState) {
        receiver.setBottomSheetState(p1)
    }
}
