package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.common.runComposable

/**
 * defaults marks which parameters were left at their default values when first called.
 */
internal class NavigationIconContent(
    private val modifier: Modifier,
    private val iconRes: Int?,
    private val description: String,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    // Re-runs NavigationIcon with the captured arguments and default mask when its scope recomposes.
    override fun invoke(composer: Composer, force: Int) {
        // The defaults mask is kept, so the same parameters fall back to defaults again: bit 2
        // set means the description was left at its default.
        composer.runComposable(updateChangedFlags(changed or 1)) {
            if (defaults and 4 != 0) NavigationIcon(modifier, iconRes) else NavigationIcon(modifier, iconRes, description)
        }
    }
}
