package org.zenmetix.mobile.ui.components.main.content.events.details.state

/**
 * Why an event could not be shown (the server answered 404): the user is outside the event's
 * target group (the server's error key), or the event does not exist.
 */
enum class ErrorType {
    user_not_in_event_target_group,
    NO_FOUND_EVENT
}
