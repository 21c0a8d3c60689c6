/*
 * Maps an event category item to its name string; no other field is read.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import app.event.model.EventCategoriesItemModel

object AddOrEditEventViewContent5Lambda12 : (EventCategoriesItemModel) -> String {
                override fun invoke(p1: EventCategoriesItemModel) = p1.name
            }
