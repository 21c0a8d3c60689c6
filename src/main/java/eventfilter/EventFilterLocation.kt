package eventfilter

/**
 * Where the events an events filter keeps take place.
 */
enum class EventFilterLocation {
    ALL,
    ONLINE,
    STATIONARY,
}
