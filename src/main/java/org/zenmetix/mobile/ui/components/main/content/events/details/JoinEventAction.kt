/*
 * Dialog callback that retries the join by calling joinToEvent with the stored user and event ids.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class JoinEventAction(
    private val viewModel: EventDetailsViewModel,
    private val eventId: Long,
    private val userId: Int,
) : () -> Unit {

    override fun invoke() {
        viewModel.joinToEvent(userId, eventId)
    }
}
