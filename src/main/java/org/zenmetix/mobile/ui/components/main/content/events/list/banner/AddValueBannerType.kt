package org.zenmetix.mobile.ui.components.main.content.events.list.banner

/** What an [AddValueBanner] asks the user to add to the profile. */
enum class AddValueBannerType {
    INTERESTS,
    ADDRESS,
}
