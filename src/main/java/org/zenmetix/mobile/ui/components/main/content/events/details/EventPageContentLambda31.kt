package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class EventPageContentLambda31(private val action: () -> Unit) {
    // Runs the action on every tap detected in the pointer input scope.
    suspend operator fun invoke(stackCollector: PointerInputScope) {
        // The callback's argument is ignored, and each call runs the action once.
        stackCollector.detectTapGestures(onTap = { value ->
            action()
        })
    }
}
