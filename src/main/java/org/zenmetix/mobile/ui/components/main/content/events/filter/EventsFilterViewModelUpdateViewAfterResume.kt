/*
 * Maps a category item to its name; updateViewAfterResume uses it as the joinToString transform
 * for the category label.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import app.event.model.EventCategoriesItemModel

internal object EventsFilterViewModelUpdateViewAfterResume : (EventCategoriesItemModel) -> String {
    override fun invoke(eventCategoriesItemModel: EventCategoriesItemModel): String {
        return eventCategoriesItemModel.name
    }
}
