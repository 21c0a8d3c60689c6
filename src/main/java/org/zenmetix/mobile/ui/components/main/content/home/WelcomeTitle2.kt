/*
 * Calls WelcomeTitle again with the captured title and subtitle whenever its recompose scope is
 * invalidated.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable
import kotlin.jvm.internal.Lambda

// Restart lambda for [WelcomeTitle].
internal class WelcomeTitle2(
    val title: String,
    val subtitle: String,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(changed: Composer, n: Int) {
        // The int passed in is unused; the stored flags, with bit 1 set, make the re-run recompose
        // rather than skip.
        changed.runComposable(updateChangedFlags(changedFlags or 1)) {
            WelcomeTitle(
                title,
                subtitle
            )
        }
    }
}
