package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about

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
 * The save button's label, as the singletons' lambda3 draws it. lambda3 wraps a lambda the Compose
 * compiler has already made composable, so it cannot be called as the button's slot.
 */
internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}
