package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state

/**
 * The sheet a notification-centre tab shows: the read-all confirmation, its error, or the sheet
 * opened from the toolbar while the important filter is selected.
 */
enum class BottomSheetViewTypeState {
    CLEAR_LIST,
    ERROR,
    IMPORTANT_LIST,
}
