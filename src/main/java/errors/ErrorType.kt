package errors

/**
 * Why an event could not be shown: the user is not among its recipients, the event no longer
 * exists, or anything else.
 */
enum class ErrorType {
    user_not_in_event_target_group,
    NO_FOUND_EVENT,
    unknown,
}
