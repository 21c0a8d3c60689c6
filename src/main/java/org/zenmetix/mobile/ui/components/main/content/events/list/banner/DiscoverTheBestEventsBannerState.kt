package org.zenmetix.mobile.ui.components.main.content.events.list.banner

/**
 * DISCOVER shows the promo with its close icon; SHOW is the state after the user closed it, in
 * which the banner only says goodbye until the list is refreshed.
 */
enum class DiscoverTheBestEventsBannerState {
    DISCOVER,
    SHOW,
}
