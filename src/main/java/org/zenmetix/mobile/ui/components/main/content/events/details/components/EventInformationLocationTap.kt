/*
 * Handles one tap on the location text. It maps the tap point to a character offset using the last
 * stored layout, then opens the URL of a URL-tagged annotation found there. Every tap then clears
 * focus.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class EventInformationLocationTap(
    private val uriHandler: UriHandler,
    private val annotatedText: AnnotatedString,
    private val locationState: MutableState<TextLayoutResult?>,
    private val focusManager: FocusManager,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val layout = locationState.value
        // The state is null before the first layout, so a tap at that point only clears focus.
        if (layout != null) {
            val position = layout.getOffsetForPosition(offset)
            val annotation = annotatedText
                .getStringAnnotations(position, position)
                .firstOrNull()

            // Only the first annotation at the offset is checked. If that annotation has another
            // tag, no link opens.
            if (annotation != null && annotation.tag == "URL") {
                uriHandler.openUri(annotation.item)
            }
        }
        focusManager.clearFocus()
    }
}
