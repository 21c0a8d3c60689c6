/*
 * Runs onClick when present; otherwise runs onFallbackClick, because invoking onClick yields
 * non-null Unit.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

private class ToolbarViewOnClick2(
    private val onClick: (() -> Unit)?,
    private val onFallbackClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
            ?: onFallbackClick?.invoke()
    }
}
