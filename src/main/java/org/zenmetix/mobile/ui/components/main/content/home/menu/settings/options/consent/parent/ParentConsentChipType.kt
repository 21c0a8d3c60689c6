package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

/** The two tabs of the parent's consents: the parent's own consents and the children's. */
enum class ParentConsentChipType {
    OWN,
    CHILDREN,
}
