/*
 * Turns off the FORYOUBANNER flag in the settings repository's shared preferences through the
 * androidx edit extension.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.core.content.edit

internal class EventsViewDismissBanner(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.recommendedFilters.settingsRepository.preferences.edit {
            putBoolean("FORYOUBANNER", false)
        }
    }
}
