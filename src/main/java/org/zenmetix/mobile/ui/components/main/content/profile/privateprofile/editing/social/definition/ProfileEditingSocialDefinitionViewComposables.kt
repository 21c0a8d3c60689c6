/*
 * Defines two composable lambdas for the social-links editing screen: an info caption in color07
 * and a cancel label in color01, meant as button content.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

val textComposable: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.profile_editing_social_list_info),
        style = caption2Style.copy(color = color07)
    )
}

/**
 * The RowScope receiver lets this lambda be passed straight to a slot that takes row content, such
 * as a Material button's content. The 8 dp padding surrounds the text inside that row.
 */
val buttonLabelComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.action_cancel),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
