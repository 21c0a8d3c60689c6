package filters

/**
 * Which list an event's details were opened from, as the details route's filterSource argument:
 * the "will participate" tab, or any other.
 */
enum class ChipsFilterSource {
    PARTICIPATING,
    ALL,
}
