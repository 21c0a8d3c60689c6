/*
 * Renders location text that may contain tappable URL annotations. Each time the Text is laid out,
 * the layout result is written into locationState. The pointer-input block built from
 * EventInformationLocationSetup reads that state on every tap to find the character under the
 * finger. locationState is therefore shared: layout writes it, the tap handler reads it. No link
 * can be resolved until the first layout has run.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.PrimaryTextColor

internal class EventInformationLocationContent(
    private val uriHandler: UriHandler,
    private val annotatedText: AnnotatedString,
    private val locationState: MutableState<TextLayoutResult?>,
    private val focusManager: FocusManager,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val padding = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        val setup = EventInformationLocationSetup(
            uriHandler = uriHandler,
            annotatedText = annotatedText,
            locationState = locationState,
            focusManager = focusManager,
        )
        // Because the key is the annotated text, the gesture block restarts when the text changes;
        // locationState is read fresh on each tap.
        val modifier = padding.pointerInput(annotatedText, setup)
        val style = caption2Style.copy(color = PrimaryTextColor)
        // Because this is remembered without keys, the same setter is reused on every
        // recomposition and keeps writing to the locationState it received on first composition.
        val onLayout = remember { EventInformationLocationSet(locationState) }

        Text(
            text = annotatedText,
            modifier = modifier,
            onTextLayout = onLayout,
            style = style,
        )
    }
}
