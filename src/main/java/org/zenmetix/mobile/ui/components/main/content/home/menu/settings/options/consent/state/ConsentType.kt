package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state

/** The consent groups the "accept all" button checks: the profile consents and the exam consents. */
enum class ConsentType {
    PROFILE,
    EXAM,
}
