/*
 * Stores the toast's modifier and change flags so its composition can be replayed.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.ui.common.runComposable

/** Re-runs [CopyLinkToast] with the captured arguments when its scope recomposes. */
internal class CopyLinkToastContent(
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored; the captured flags, with the lowest bit set, are normalised by
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) = p1.runComposable(updateChangedFlags(changed or 1)) { CopyLinkToast(modifier) }
}
