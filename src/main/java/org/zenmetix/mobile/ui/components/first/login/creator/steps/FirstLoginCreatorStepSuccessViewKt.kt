/*
 * Keeps the success step's button body as a composable lambda value, for use as the row content of
 * a button.
 */
package org.zenmetix.mobile.ui.components.first.login.creator.steps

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

object FirstLoginCreatorStepSuccessViewKt {
    /**
     * Appends an exclamation mark to the utils_ok string, uses 4dp padding instead of 8dp and
     * shows no arrow icon.
     */
    val successButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.utils_ok) + "!",
            modifier = Modifier.padding(4.dp),
            style = body1Style.copy(color = color01)
        )
    }
}
