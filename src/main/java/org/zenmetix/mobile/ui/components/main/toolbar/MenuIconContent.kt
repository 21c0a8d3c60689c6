package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.common.runComposable

/**
 * Restart block for MenuIcon that stores its modifier, click handler, nullable count and the
 * caller's changed flags.
 */
internal class MenuIconContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val count: Int?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-runs MenuIcon with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not read; bit 0 is OR'd into the saved flags, and count is passed
        // on unchanged, null included.
        composer.runComposable(updateChangedFlags(changed or 1)) { MenuIcon(modifier, onClick, count) }
    }
}
