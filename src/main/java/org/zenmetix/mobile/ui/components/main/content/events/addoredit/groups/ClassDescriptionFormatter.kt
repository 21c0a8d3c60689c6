/*
 * Labels a class as its grade followed by a suffix chosen by HIGH type, e.g. grade 3 HIGH gives "3
 * LO".
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.event.model.ClassItemModel

object ClassDescriptionFormatter : Function1<ClassItemModel, String> {
    override fun invoke(cls: ClassItemModel): String {
        val suffix = if (cls.schoolClassType == "HIGH") "LO" else "SP"
        return "${cls.grade} $suffix"
    }
}
