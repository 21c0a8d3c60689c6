/*
 * Click callback that reports the opposite of the captured visibility: false yields true, and true
 * yields false.
 */
package org.zenmetix.mobile.ui.components.login

class VisibilityToggleAction(private val onVisibilityChange: (Boolean) -> Unit, private val passwordVisible: Boolean): () -> Unit {
    override operator fun invoke() = onVisibilityChange(!passwordVisible)
}
