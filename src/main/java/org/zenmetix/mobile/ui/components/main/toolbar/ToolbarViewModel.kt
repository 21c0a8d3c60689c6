/*
 * Holds a ToolbarDataSource inside a ViewModel, exposed publicly, so it outlives configuration
 * changes.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.lifecycle.ViewModel
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

class ToolbarViewModel(
    val toolbarDataSource: ToolbarDataSource
) : ViewModel()
