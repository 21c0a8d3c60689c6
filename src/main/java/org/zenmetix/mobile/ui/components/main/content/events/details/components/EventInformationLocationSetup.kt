/*
 * A pointer-input block for the location text. It waits for tap gestures and handles each one with
 * an EventInformationLocationTap built from the same URI handler, annotated text, layout state and
 * focus manager. detectTapGestures suspends for as long as the block runs.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class EventInformationLocationSetup(
    private val uriHandler: UriHandler,
    private val annotatedText: AnnotatedString,
    private val locationState: MutableState<TextLayoutResult?>,
    private val focusManager: FocusManager,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Only onTap is given, so double-tap, long-press and press events get no handling here.
        scope.detectTapGestures(
            onTap = EventInformationLocationTap(uriHandler, annotatedText, locationState, focusManager),
        )
    }
}
