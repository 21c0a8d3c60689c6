/*
 * Orders classes by the natural ordering of their names, with compareValues putting any null name
 * first.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.event.model.ClassItemModel

class ClassNameComparator : Comparator<ClassItemModel> {
    override fun compare(class1: ClassItemModel, class2: ClassItemModel): Int {
        return compareValues(class1.name, class2.name)
    }
}
