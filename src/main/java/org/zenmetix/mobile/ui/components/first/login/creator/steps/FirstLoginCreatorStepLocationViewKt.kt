/*
 * Provides the location step's next-button content as a composable lambda kept in an object, so a
 * button slot can take it without a new function.
 */
package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

object FirstLoginCreatorStepLocationViewKt {
    /**
     * Lays out the utils_next label padded 8dp, followed by the arrow icon padded 8dp on its start
     * side.
     */
    val locationButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.utils_next),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_button),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
