/*
 * Sends the given text to accessibility services as an announcement, but only when accessibility
 * is on and an error state is present.
 */
package org.zenmetix.mobile.ui.components.login

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import org.zenmetix.mobile.ui.components.login.state.LoginUiErrorsGeneralStates

internal class IncorrectDataAnnouncement(
    private val manager: AccessibilityManager,
    private val states: LoginUiErrorsGeneralStates?,
    private val text: String
) {
    // Reads the error text aloud through accessibility services while an error is present.
    fun announce() {
        // A null states means there is no error, so nothing is sent. sendAccessibilityEvent throws
        // when accessibility is off, so isEnabled must be checked first.
        if (manager.isEnabled && states != null) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            // TYPE_ANNOUNCEMENT makes services speak the event text instead of reporting a UI
            // change.
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(text)
            manager.sendAccessibilityEvent(accessibilityEvent)
        }
    }
}
