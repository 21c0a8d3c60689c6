/*
 * Retry action for a tag load error. It reloads the whole event details, not only the tags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

class LoadTagsCategoryAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.getEventDetails()
    }
}
