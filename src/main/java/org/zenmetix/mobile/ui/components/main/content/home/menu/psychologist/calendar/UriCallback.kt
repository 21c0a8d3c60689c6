/*
 * Forwards each URI string unchanged to the Compose UriHandler, which opens it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.ui.platform.UriHandler

internal class UriCallback(
    private val uriHandler: UriHandler,
) : (String) -> Unit {
    override fun invoke(uri: String) {
        uriHandler.openUri(uri)
    }
}
