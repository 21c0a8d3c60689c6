/*
 * Shows a title line in the error label style and, when `errorMessage` is non-null, puts that
 * message and a test tag into the text's semantics.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color15

/**
 * A caller passing its own modifier replaces the default side padding rather than adding to it.
 */
@Composable
fun ErrorTextField(modifier: Modifier = Modifier.padding(start = 16.dp, end = 16.dp), title: String, errorMessage: String? = null) {

    // The lambda is rebuilt only when `errorMessage` changes; with a null message it sets no
    // properties.
    val errorSemantics: SemanticsPropertyReceiver.() -> Unit = remember(errorMessage) {
        {
            if (errorMessage != null) {
                contentDescription = errorMessage
                // The tag is fixed, whatever the message or title.
                testTag = "loginPage_invalid_email_format_error"
            }
        }
    }

    Text(
        text = title,
        modifier = modifier.semantics(mergeDescendants = false, properties = errorSemantics),
        style = label1Style.copy(color = color15)
    )
}
