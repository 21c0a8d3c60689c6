package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color21

/**
 * Purpose: This file contains a composable that displays a label for the event organizer.
 */
// 1. The Label is a composable function.
// 2. It uses the Text composable to display the text.
// 3. The text is styled with body1Style in the label color.
@Composable
internal fun EventOrganizerLabel() {
  // The layout matches the discussion labels, but the organizer string and color21 are used.
  Text(
    text = stringResource(R.string.label_organizer),
    style = body1Style.copy(color = color21),
  )
}
