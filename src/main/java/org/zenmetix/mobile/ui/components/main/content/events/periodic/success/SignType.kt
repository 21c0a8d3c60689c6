package org.zenmetix.mobile.ui.components.main.content.events.periodic.success

/**
 * Which confirmation the periodic-event success screen shows: signed up for dates, or signed off.
 */
enum class SignType {
    SignIn,
    SignOff
}
