/*
 * Holds one composable lambda for a button's content slot. It shows the localized "understand"
 * label as padded text in body1Style, recoloured to color01.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Since buttonContent is a val in an object, it is created once and every caller shares that same
 * lambda instance.
 */
object ComposableSingletonsConsentViewKt {
    // Label shown inside the consent confirmation button.
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.buttonUnderstand),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}
