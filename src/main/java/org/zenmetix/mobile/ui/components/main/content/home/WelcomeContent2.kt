/*
 * Calls WelcomeContent again with the captured title, subtitle, message, visibility and click
 * handler whenever its recompose scope is invalidated.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable
import kotlin.jvm.internal.Lambda

// Restart lambda for [WelcomeContent].
internal class WelcomeContent2(
    val changedFlags: Int,
    val onClick: () -> Unit,
    val title: String,
    val subtitle: String,
    val message: String,
    val isVisible: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(changed: Composer, n: Int) {
        // The incoming int is ignored; the stored mask, with bit 1 forced on, decides whether the
        // re-run may skip.
        changed.runComposable(updateChangedFlags(changedFlags or 1)) {
            // The arguments follow WelcomeContent's parameter order, not the constructor's, so
            // onClick goes last here.
            WelcomeContent(
                title,
                subtitle,
                message,
                isVisible,
                onClick
            )
        }
    }
}
