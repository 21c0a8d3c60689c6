package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import app.event.model.EventCategoriesItemModel

/**
 * Selects the displayable name of an [EventCategoriesItemModel].
 */
class EventCategoryNameSelector : (EventCategoriesItemModel) -> String {

    /**
     * Returns the name as stored, with no formatting or fallback.
     */
    override fun invoke(item: EventCategoriesItemModel): String = item.name
}
