package interest

/**
 * One interest on a person's preview: its id, its name ([interestCode]) and whether the viewer
 * shares it ([isPinned]). The chips read the name as name and the pin as flag.
 */
data class InterestUiModel(
    val interest: Long,
    val interestCode: String,
    val isPinned: Boolean,
) {
    val name: String get() = interestCode
    val flag: Boolean get() = isPinned
}
