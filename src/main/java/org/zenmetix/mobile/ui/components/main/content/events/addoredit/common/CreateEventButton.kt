/*
 * Draws a full-width rounded submit button whose label depends on edit mode and which, while
 * loading, swaps to a progress label and a spinner. The caller owns all state (click handler,
 * enabled flag, edit and loading flags), and the button only reflects it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun CreateEventButton(onCreateEventButtonClick: () -> Unit, enabled: Boolean, isEditMode: Boolean, isLoading: Boolean) {
    // Loading does not disable the button or drop clicks; only `enabled` does, so a caller that
    // wants to block repeat taps while loading must also pass `enabled = false`.
    TextButton(
        onClick = onCreateEventButtonClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.textButtonColors(
            containerColor = if (isLoading) color16 else color21,
            disabledContainerColor = color16
        ),
    ) {
        // In the idle state only the text shows, taken from one of two string resources chosen by
        // `isEditMode`.
        if (!isLoading) {
            Text(
                if (isEditMode) stringResource(2131953336) else stringResource(2131951867),
                style = body1Style.copy(color = color01)
            )
        } else {
            // The loading state uses another pair of strings in a different text color; the
            // `TextButton` content is a row, so the spacer and indicator sit to the right of the
            // text.
            Text(
                text = if (isEditMode) stringResource(2131951929) else stringResource(2131951868),
                style = body1Style.copy(color = color20)
            )
            Spacer(Modifier.width(16.dp))
            // No progress value is passed, so the indicator spins without end until `isLoading`
            // turns false.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFF113F82),
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

/**
 * The preview shows the loading, edit-mode case.
 */
@Preview
@Composable
fun CreateEventButtonPreview() {
    CreateEventButton(
        onCreateEventButtonClick = {},
        enabled = true,
        isEditMode = true,
        isLoading = true,
    )
}
