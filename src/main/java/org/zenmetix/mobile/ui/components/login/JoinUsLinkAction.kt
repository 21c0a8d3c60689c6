/*
 * Click action that opens a fixed sign-up web address by starting an ACTION_VIEW intent from the
 * given context.
 */
package org.zenmetix.mobile.ui.components.login

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class JoinUsLinkAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://signup.example/formularz")
        }
        context.startActivity(intent, null)
    }
}
