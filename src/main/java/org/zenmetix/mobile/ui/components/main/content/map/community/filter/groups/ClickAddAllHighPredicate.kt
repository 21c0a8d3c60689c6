/*
 * Matches classes whose schoolClassType is exactly "HIGH", as a reusable predicate object.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups

import app.event.model.ClassItemModel

internal object ClickAddAllHighPredicate : (ClassItemModel) -> Boolean by { item: ClassItemModel ->
    item.schoolClassType == "HIGH"
}
