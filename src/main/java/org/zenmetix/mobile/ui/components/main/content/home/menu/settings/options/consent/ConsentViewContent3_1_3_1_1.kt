/*
 * Handles a press on the statute link by branching on consentUserType in the captured
 * ConsentUiState. The same click either runs the supplied action or starts an implicit VIEW intent
 * from the captured Context.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import android.content.Context
import android.content.Intent
import android.net.Uri

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentUiState

import app.role.Role as UserRole

internal class ConsentViewContent3_1_3_1_1 : () -> Unit {
    val state: ConsentUiState
    val action: () -> Unit
    val context: Context

    constructor(consentUiState: ConsentUiState, action: () -> Unit, context: Context) : super() {
        this.state = consentUiState
        this.action = action
        this.context = context
    }

    override fun invoke() {
        val consentUiState = this.state
        // Employees see the statute in-app, everyone else opens it in the browser
        if (consentUiState.consentUserType == UserRole.EMPLOYEE) {
            this.action.invoke()
        } else {
            // Any installed app registered for VIEW on this URI may answer. The null argument to
            // startActivity passes no activity options.
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse("https://app.example/statute/mobile-app-regulations"))
            this.context.startActivity(intent, null)
        }
        return Unit
    }
}
