package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import t0.q_2

/** Re-runs [CopyLinkToast] with the captured arguments when its scope recomposes. */
internal class CopyLinkToastContent(
    private val modifier: q_2,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Bit 0 is set on the saved flags so the restarted call recomposes instead of being skipped.
     */
    override fun invoke(p1: Composer, p2: Int) = CopyLinkToast(modifier, p1, updateChangedFlags(changed or 1))
}
