/*
 * Accepts a class whose schoolClassType differs from the name of EnglishNameSchool.HIGH, so any
 * non-high value counts as primary.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.event.model.ClassItemModel
import org.zenmetix.mobile.ui.utils.EnglishNameSchool

internal object ClickAddAllPrimary1 : kotlin.Function1<ClassItemModel, kotlin.Boolean> {
  override operator fun invoke(it: ClassItemModel): kotlin.Boolean = it.schoolClassType != EnglishNameSchool.HIGH.name
}
