/*
 * Opens an address in a maps app by sending it as a geo: query in an ACTION_VIEW intent.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URLEncoder

internal class EventInformationAddressOpener(
    private val context: Context,
    private val address: String,
) : () -> Unit {
    override fun invoke() {
        // Encoding keeps spaces, commas and ampersands from breaking the query; URLEncoder turns
        // spaces into '+'.
        val addressEncoded = URLEncoder.encode(address, "UTF-8")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:0,0?q=$addressEncoded"),
        )
        // If no installed app handles geo: URIs, Android throws ActivityNotFoundException here.
        context.startActivity(intent, null)
    }
}
