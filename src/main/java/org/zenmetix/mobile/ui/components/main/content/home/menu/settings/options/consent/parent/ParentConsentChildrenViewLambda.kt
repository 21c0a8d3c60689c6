package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import L.A0_2
import M6.b_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import app.ui.a4_2
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import t0.n_2

/**
 * Captures nothing, so one shared instance serves every composition.
 */
internal object ParentConsentChildrenViewLambda : (A0_2, Composer, Int) -> Unit {
    override fun invoke(rowScope: A0_2, composer: Composer, changedFlags: Int) {
        // Nothing changed since the last composition: skip the content
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = b_2.c0(composer, 2131951661)
            // The copy replaces only the colour of body1Style, keeping its other fields; the text
            // gets an 8f modifier.
            a4_2.b(
                text,
                a_2.l(n_2.t, 8f),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                body1Style.copy(color = color01),
                composer,
                48,
                0,
                65532
            )
        }
    }
}
