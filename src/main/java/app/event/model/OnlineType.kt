package app.event.model

/**
 * The special kind of an online event; a plain online event has none.
 */
enum class OnlineType {
    INSPIRATORIUM,
}
