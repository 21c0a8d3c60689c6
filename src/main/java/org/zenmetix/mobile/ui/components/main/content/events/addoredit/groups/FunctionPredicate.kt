/*
 * Adapts a Kotlin function on ClassItemModel to java.util.function.Predicate, and test simply
 * delegates to the wrapped lambda.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.event.model.ClassItemModel
import java.util.function.Predicate

public class FunctionPredicate(
  private val lambda: (ClassItemModel) -> kotlin.Boolean,
) : Predicate<ClassItemModel> {
  public override fun test(it: ClassItemModel): kotlin.Boolean = lambda(it)
}
