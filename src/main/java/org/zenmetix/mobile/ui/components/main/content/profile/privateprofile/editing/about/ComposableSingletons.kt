/*
 * Keeps two text composables as fixed lambda instances, so screens reuse them instead of building
 * new blocks on each composition. Neither block captures outside values: each reads only string
 * resources and shared styles, so one instance serves every call site.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

internal object `ComposableSingletons$ProfileEditingAboutMeViewKt` {
    /**
     * Helper caption for the about-me field: full width, start-aligned, caption2Style recoloured
     * with color07.
     */
    val lambda2 = composableLambdaInstance(
        key = -308425409,
        tracked = false,
        block = @Composable {
            // copy leaves the shared caption2Style unchanged and overrides only colour and
            // alignment for this text.
            Text(
                text = stringResource(R.string.helper_about_me),
                modifier = Modifier.fillMaxWidth(),
                style = caption2Style.copy(color = color07, textAlign = TextAlign.Start),
            )
        },
    )
    // Content of the save button.
    val lambda3 = composableLambdaInstance(
        key = 678920424,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.save),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color = color01),
            )
        },
    )
}
