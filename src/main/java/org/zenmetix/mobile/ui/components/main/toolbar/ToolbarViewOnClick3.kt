/*
 * Forwards a click to an optional callback; a null callback makes the click do nothing.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

private class ToolbarViewOnClick3(
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
