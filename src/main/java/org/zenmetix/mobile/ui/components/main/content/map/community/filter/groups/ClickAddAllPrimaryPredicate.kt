/*
 * Matches every class whose schoolClassType differs from "HIGH", the complement of the high
 * predicate.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups

import app.event.model.ClassItemModel

internal object ClickAddAllPrimaryPredicate : (ClassItemModel) -> Boolean by { item: ClassItemModel ->
    item.schoolClassType != "HIGH"
}
