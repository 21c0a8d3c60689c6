/*
 * Click handler that forwards to an optional callback and does nothing when it is null.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

private class ToolbarViewOnClick1(
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
