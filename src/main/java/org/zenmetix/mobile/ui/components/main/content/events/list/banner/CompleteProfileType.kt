package org.zenmetix.mobile.ui.components.main.content.events.list.banner

/**
 * Which part of the profile the update-profile screen asks for. ADDRESS_AND_INTERESTS_1 and _2 are
 * the two steps (address, then interests) of completing an empty profile; NONE asks for nothing.
 * The name travels as the "completeProfileType" route argument.
 */
enum class CompleteProfileType {
    ADDRESS,
    INTERESTS,
    ADDRESS_AND_INTERESTS_1,
    ADDRESS_AND_INTERESTS_2,
    NONE,
}
