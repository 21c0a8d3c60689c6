package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.core.content.edit

private class EventsViewDismissBanner(
    private val viewModel: EventsViewModel,
) : () -> Unit {
    override fun invoke() {
        // edit {} uses apply() by default, so this write is asynchronous.
        viewModel.recommendedFilters.preferences.sharedPreferences.edit {
            putBoolean("FORYOUBANNER", false)
        }
    }
}
