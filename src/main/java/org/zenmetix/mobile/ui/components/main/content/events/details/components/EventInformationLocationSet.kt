/*
 * A layout callback that stores each new TextLayoutResult in the shared state, replacing the
 * previous one, so that taps can be mapped to character offsets.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class EventInformationLocationSet(
    private val locationState: MutableState<TextLayoutResult?>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        locationState.value = it
    }
}
