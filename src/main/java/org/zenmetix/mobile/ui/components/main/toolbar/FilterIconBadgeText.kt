package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.theme.color01

/**
 * Shows the count as text; a null count would print as the word null.
 */
internal class FilterIconBadgeText(
    private val count: Int?
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body takes no parameters, so only the force bit of changed applies to it.
        // label2Style keeps its other settings, and only the text colour is replaced with color01.
        composer.runComposable(changed and 1) {
            Text(
                text = count.toString(),
                style = label2Style.copy(color = color01)
            )
        }
    }
}
