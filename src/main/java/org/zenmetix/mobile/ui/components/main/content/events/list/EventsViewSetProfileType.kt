/*
 * Forwards the profile completeness type chosen in the banner to the view model's
 * setCompleteProfileType.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType

internal class EventsViewSetProfileType(
    private val viewModel: EventsViewModel,
) : (CompleteProfileType) -> Unit {
    override fun invoke(profileCompletenessProgres: CompleteProfileType) {
        viewModel.setCompleteProfileType(profileCompletenessProgres)
    }
}
