/*
 * Holds the social step's next-button body as a stored composable lambda that can be passed as row
 * content to a button.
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

object FirstLoginCreatorStepSocialViewKt {
    /**
     * The utils_next label with 8dp padding comes first, then the arrow icon with 8dp start
     * padding.
     */
    val socialButtonLambda: @Composable RowScope.() -> Unit = {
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
