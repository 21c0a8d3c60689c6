/*
 * Gives the first-login creator one button look: a Material 3 button in shapeMedium whose fill and
 * label colour both come from [style], with [fill] deciding which of the two gets it. The
 * function's name hides Material's own Button in this file, so the Material one is called by its
 * full name.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The creator's text button: filled with [style] when [fill] is set (white label), otherwise a
 * plain button whose label takes [style].
 */
@Composable
internal fun Button(
    text: String,
    style: Color,
    fill: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // With fill off, the container is transparent, so only the label shows, in the [style] colour.
    // The disabled and content colours keep Material's defaults.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (fill) style else Color.Transparent,
        ),
    ) {
        // The 8dp padding adds to the button's own content padding. The colour set in the style
        // wins over the button's content colour, so the label is color01 on a filled button and
        // [style] otherwise.
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = if (fill) color01 else style),
        )
    }
}
