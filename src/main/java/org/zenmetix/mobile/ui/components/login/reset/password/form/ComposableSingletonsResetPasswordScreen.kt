/*
 * Holds two composable lambdas used by the reset-password form. One draws a back-arrow icon. The
 * other fills a Row-scoped slot with a sign-in label followed by a forward-arrow image.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.invisibleToUser
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color01

internal val iconContent: @Composable () -> Unit = @Composable {
    Image(
        painterResource(id = R.drawable.ic_baseline_arrow_back_ios),
        contentDescription = ""
    )
}
/**
 * The RowScope receiver means this lambda can only be passed to a Row-style content slot, such as
 * a button's content, where its two children sit side by side.
 */
internal val buttonContent: @Composable RowScope.() -> Unit = @Composable {
    // The label is marked invisibleToUser, so accessibility services do not read this text node.
    // mergeDescendants = false keeps its semantics from absorbing those of its children.
    Text(
        text = stringResource(id = R.string.sign_in_to_account), style = caption1Style.copy(
            color = color01
        ),
        modifier = Modifier
            .padding(8.dp)
            .semantics(mergeDescendants = false) { invisibleToUser() }
    )
    // This 8 dp start padding adds to the label's own 8 dp padding, leaving 16 dp between the text
    // and the arrow.
    Image(
        painterResource(id = R.drawable.ic_round_arrow_forward_ios),
        contentDescription = "",
        modifier = Modifier.padding(start = 8.dp)
    )
}
