/*
 * Supplies the second button's content with the same layout as the first button. Only the string
 * resource differs: a padded body1Style label in color01, or a skipped group when nothing changed.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.theme.color01

internal object SecondButtonLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (flags and 0x51 == 16 && composer.skipping) {
            // Skipping leaves the previously emitted label untouched.
            composer.skipToGroupEnd()
        } else {
            // The text, padding and style are rebuilt together here, so a change to any one of
            // them recomposes the whole label.
            composer.runComposable(0) { Text(
                text = stringResource(2131952110),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color = color01),
            ) }
        }
    }
}
