package org.zenmetix.mobile.ui.components.verification

/**
 * Which FAQ item of the verification screen is open; NOTHING means every item is collapsed.
 */
enum class ExpandedContent {
    NOTHING,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
}
