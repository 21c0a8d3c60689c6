package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state

/**
 * The sheets of the consent screen. OpenConsentsBottomSheetContent picks the sheet by ordinal, so
 * the order is fixed: the marketing question, the map withdrawal question, the open-map sheet,
 * the two exam withdrawal questions, then the four information sheets.
 */
enum class ConsentBottomSheetViewTypeState {
    MARKETING_VIEW,
    MAP_VIEW,
    OPEN_MAP_VIEW,
    RECORD_EXAMS_VIEW,
    TAKE_ONLINE_EXAMS_VIEW,
    MARKETING_VIEW_INFORMATION,
    MAP_VIEW_INFORMATION,
    RECORD_EXAMS_VIEW_INFORMATION,
    TAKE_ONLINE_EXAMS_VIEW_INFORMATION,
}
