package step

/**
 * The steps of the first-login profile creator, in declaration order: the helpers that switch on
 * the ordinal (skip, the step number in the header) rely on it. SOCIAL_EDIT is the sub-step that
 * edits one social link; LOCATION is the last step.
 */
enum class CreatorStep {
    STEP_INTEREST,
    STEP_AVATAR,
    STEP_ABOUT,
    STEP_SOCIAL,
    STEP_SOCIAL_EDIT,
    STEP_LOCATION,
}
