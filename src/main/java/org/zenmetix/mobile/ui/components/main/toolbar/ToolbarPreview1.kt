/*
 * Singleton click handler that does nothing, passed to ToolbarView by the toolbar preview.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

internal object ToolbarPreview1 : () -> Unit {
    override fun invoke() = Unit
}
