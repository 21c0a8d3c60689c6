package eventfilter

/**
 * Which organisers an events filter keeps. The order is the one the filter mappers rely on:
 * SCHOOL_IN_CLOUD events are the moderators' (type MODERATOR), SOCIAL ones the community's
 * (type COMMUNITY), ALL sets no type.
 */
enum class EventFilterType {
    SCHOOL_IN_CLOUD,
    SOCIAL,
    ALL,
}
