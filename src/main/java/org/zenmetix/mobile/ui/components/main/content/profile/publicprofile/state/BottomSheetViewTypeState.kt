package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.state

/**
 * Which sheet the public profile shows, in the order the profile's sheet switch reads them: the
 * high-five question, "already sent", the hidden (not active) profile, the report question,
 * "already reported" and the report confirmation.
 */
enum class BottomSheetViewTypeState {
    HIGH_FIVE_VIEW,
    HIGH_FIVE_PREVIOUSLY_SHIPPED_VIEW,
    HIGH_FIVE_PROFILE_HIDDEN_VIEW,
    REPORTING_PROFILE_VIEW,
    REPORTING_PROFILE_PREVIOUSLY_SHIPPED_VIEW,
    REPORTING_PROFILE_SENT_VIEW,
}
