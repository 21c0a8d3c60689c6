/*
 * A suspending helper that does nothing for a null type; otherwise it clears the pending profile
 * completion type in the view model and navigates to the update-profile route named by that type.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.navigation.NavController as AppNavigator
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType

internal suspend fun updateProfileView(
    completeProfileType: CompleteProfileType?,
    viewModel: EventsViewModel,
    navigator: AppNavigator
) {
    if (completeProfileType != null) {
        viewModel.setCompleteProfileType(null)
        navigator.navigate(
            "eventsUpdateProfileView/" + completeProfileType.name
        )
    }
}
