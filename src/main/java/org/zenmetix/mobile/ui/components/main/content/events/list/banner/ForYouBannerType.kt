package org.zenmetix.mobile.ui.components.main.content.events.list.banner

/**
 * The banner shown above the "for you" list: a prompt to fill in what the profile lacks (both
 * address and interests, the address, or the interests), or, for a complete profile, the
 * discover-the-best-events banner.
 */
enum class ForYouBannerType {
    ADD_COMPLETE_PROFILE,
    ADD_ADDRESS,
    ADD_INTERESTS,
    DISCOVER_BEST_EVENTS,
}
