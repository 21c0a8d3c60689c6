/*
 * Boolean callback adapter that forwards each checked-state change to the wrapped function.
 */
package org.zenmetix.mobile.ui.components.login

class OnCheckedChangeAction(private val onCheckedChange: (Boolean) -> Unit): (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean) = onCheckedChange(isChecked)
}
