/*
 * Content of the login button: a padded log-in label whose spoken description comes from text,
 * followed by an arrow icon. Both children are emitted straight into the caller's layout scope,
 * which decides how they are arranged.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color01

internal class LoginButtonContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // Remembered per text, so the semantics lambda is rebuilt only when text changes.
        val textSemantics = remember(text) { LoginButtonTextSemantics(text) }
        // The visible words come from R.string.log_in, while screen readers hear text through the
        // content description.
        Text(
            text = stringResource(R.string.log_in),
            modifier = Modifier
                .padding(all = 8.dp)
                .semantics(properties = textSemantics),
            style = caption1Style.copy(color = color01)
        )

        // This start padding adds to the label's 8.dp end padding, leaving a 16.dp gap between the
        // text and the arrow.
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
