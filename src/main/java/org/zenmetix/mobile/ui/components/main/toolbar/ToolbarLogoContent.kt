/*
 * Restart block for ToolbarLogo that keeps only the nullable icon resource and the caller's
 * changed flags.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

internal class ToolbarLogoContent(
    private val iconRes: Int?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-runs ToolbarLogo with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; bit 0 is OR'd into the saved flags, and iconRes is passed
        // on as is, null included.
        composer.runComposable(updateChangedFlags(changed or 1)) { ToolbarLogo(iconRes) }
    }
}
