package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state

/** Which sheet the children's map-consent screen shows over its list. */
enum class BottomSheetTypeMapUiState {
    /** Asks the parent to give the children not chosen access to the map too. */
    MAP_QUESTION_ACCESS_TO_MAP,

    /** Tells the parent that a child's map access can't be changed here. */
    MAP_ACCESS_CHANGE_OPTION_UNAVAILABLE,
}
