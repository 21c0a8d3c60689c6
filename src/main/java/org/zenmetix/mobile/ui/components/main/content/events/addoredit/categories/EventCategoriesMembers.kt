package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories

import app.event.model.EventCategoriesItemModel
import app.event.model.EventCreateOrEditItemModel
import app.profile.Interest
import category.ListCategory

// The names the categories step gives to the form's and the catalogue's fields.

/** The categories chosen in the event form. */
internal val EventCreateOrEditItemModel.interests: List<EventCategoriesItemModel> get() = tagsEvent

/** The tags of a catalogue category. */
internal val ListCategory.items: List<Interest> get() = interests
