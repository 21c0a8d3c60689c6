package org.zenmetix.mobile.ui.components.main.content.events.details

/**
 * Retry callback for a validation result other than event_date_full; joinToEvent takes userId first.
 */
class JoinEventRetryAction(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val userId: Int,
) : () -> Unit {

    override fun invoke() {
        viewModel.joinToEvent(userId, eventId)
    }
}
