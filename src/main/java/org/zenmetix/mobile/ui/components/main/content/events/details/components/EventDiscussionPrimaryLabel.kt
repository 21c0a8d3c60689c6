package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color20

/**
 * Purpose: This file contains a composable that displays a label for the event discussion.
 */
// 1. The Label is a composable function.
// 2. It uses the Text composable to display the text.
// 3. The text is styled with body1Style in the label color.
@Composable
internal fun EventDiscussionPrimaryLabel() {
  // This uses the same string as EventDiscussionSecondaryLabel. Only the color differs: color20
  // here, color01 there.
  Text(
    text = stringResource(R.string.label_discussion),
    style = body1Style.copy(color = color20),
  )
}
