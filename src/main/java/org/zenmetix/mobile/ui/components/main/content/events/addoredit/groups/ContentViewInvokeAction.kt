/*
 * Wraps one action so each invocation of this object runs it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

class ContentViewInvokeAction(
  private val action: () -> Unit
): () -> Unit {
  override fun invoke() {
    action()
  }
}
