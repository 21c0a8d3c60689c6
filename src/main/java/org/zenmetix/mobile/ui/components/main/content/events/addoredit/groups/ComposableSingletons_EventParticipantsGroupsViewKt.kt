/*
 * Holds a single composable lambda that draws the "add group" button label as an addGroup string
 * resource in Text, padded 8 dp and styled as body1Style recoloured to color01; it ignores its
 * RowScope argument.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * The object is initialised once, so every caller shares one lambda instance; -529483036 is its
 * Compose group key and false marks it untracked.
 */
object `ComposableSingletons$EventParticipantsGroupsViewKt` {
    // Content of the "add group" button
    val buttonContent = composableLambdaInstance(-529483036, false, @Composable { _: RowScope ->
        Text(
            stringResource(R.string.addGroup),
            Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    })
}
