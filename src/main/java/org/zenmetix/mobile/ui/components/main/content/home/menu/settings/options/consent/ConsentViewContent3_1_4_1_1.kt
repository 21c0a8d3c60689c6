/*
 * Opens the page returned for the user's role through an implicit VIEW intent started from the
 * captured Context. The state reference is captured once, but userRole is read again on each
 * invocation, so the link follows the state's current role.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState
import org.zenmetix.mobile.ui.utils.linkFor

internal class ConsentViewContent3_1_4_1_1 : () -> Unit {
    val context: Context
    val state: ConsentUiState

    constructor(context: Context, consentUiState: ConsentUiState) : super() {
        this.context = context
        this.state = consentUiState
    }

    /**
     * The link comes from linkFor(state.userRole). If no installed app handles the VIEW intent,
     * nothing happens.
     */
    override fun invoke() {
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse(linkFor(this.state.userRole)))

        try {
            // The null argument supplies no activity options bundle.
            this.context.startActivity(intent, null)
        } catch (e: ActivityNotFoundException) {
        }
        return Unit
    }
}
