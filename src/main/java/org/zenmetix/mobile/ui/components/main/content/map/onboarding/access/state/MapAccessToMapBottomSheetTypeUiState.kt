package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state

/** Which sheet the access-to-map screen shows over its content. */
enum class MapAccessToMapBottomSheetTypeUiState {
    /** Asks whether to be visible on the map (turn on, or cancel and decline). */
    MAP_QUESTION_ACCESS_TO_MAP,

    /** Explains what being visible on the map means. */
    VISIBILITY_ON_THE_MAP_MORE_INFO,
}
