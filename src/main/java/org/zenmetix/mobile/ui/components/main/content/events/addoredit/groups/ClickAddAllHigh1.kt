/*
 * Accepts a class only when its schoolClassType equals the name of EnglishNameSchool.HIGH; all
 * other values are rejected.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.event.model.ClassItemModel
import org.zenmetix.mobile.ui.utils.EnglishNameSchool

internal object ClickAddAllHigh1 : kotlin.Function1<ClassItemModel, kotlin.Boolean> {
  override operator fun invoke(it: ClassItemModel): kotlin.Boolean = it.schoolClassType == EnglishNameSchool.HIGH.name
}
