/*
 * When openMessages is true, opens the Intercom messages space and then calls onDismiss. Otherwise
 * it does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@Suppress("NAME_SHADOWING")
internal fun presentMessagesIfRequested(
    openMessages: Boolean,
    onDismiss: () -> Unit
) {
    if (openMessages) {
        Intercom.client().present(IntercomSpace.Messages)
        onDismiss()
    }
}
