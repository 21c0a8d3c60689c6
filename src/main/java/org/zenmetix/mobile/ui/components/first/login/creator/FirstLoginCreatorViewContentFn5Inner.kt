/*
 * Adapts a no-argument action into a function object that only runs it.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

class FirstLoginCreatorViewContentFn5Inner(private val action: () -> Unit) : () -> Unit {
  public override operator fun invoke() {
    action()
  }
}
