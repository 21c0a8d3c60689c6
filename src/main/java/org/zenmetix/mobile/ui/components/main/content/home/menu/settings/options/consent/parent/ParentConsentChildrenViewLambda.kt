package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Captures nothing, so one shared instance serves every composition.
 */
internal object ParentConsentChildrenViewLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changedFlags: Int) {
        // Nothing changed since the last composition: skip the content
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable(changedFlags) {
                val text = stringResource(2131951661)
                // The copy replaces only the colour of body1Style, keeping its other fields; the
                // text gets 8dp of padding.
                Text(
                    text,
                    Modifier.padding(8.dp),
                    style = body1Style.copy(color = color01),
                )
            }
        }
    }
}
