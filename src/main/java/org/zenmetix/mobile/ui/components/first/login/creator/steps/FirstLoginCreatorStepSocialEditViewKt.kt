/*
 * Supplies two composable lambdas for the social-edit step: a caption description text and the
 * body of an add button, both stored as values for use as slots.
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
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

object FirstLoginCreatorStepSocialEditViewKt {
    /**
     * Caption2 text recoloured with color07; unlike the about description it sets no width or
     * alignment.
     */
    val socialEditTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.first_login_creator_social_edit_description),
            style = caption2Style.copy(color = color07)
        )
    }

    /**
     * Only a text label from the add string with 8dp padding, with no arrow icon, unlike the next
     * buttons of the other steps.
     */
    val socialEditButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
    }
}
