package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.common.runComposable

/**
 * Restart block for GuideIcon that stores its modifier, click handler and the caller's changed
 * flags.
 */
internal class GuideIconContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-runs GuideIcon with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not read; bit 0 is OR'd into the saved flags and
        // updateChangedFlags adjusts them before runComposable receives them.
        composer.runComposable(updateChangedFlags(changed or 1)) { GuideIcon(modifier, onClick) }
    }
}
