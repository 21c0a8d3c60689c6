package org.zenmetix.mobile.ui.utils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

/**
 * Opens the support messenger on its home screen.
 */
fun openIntercom() {
    Intercom.client().present(IntercomSpace.Home)
}
