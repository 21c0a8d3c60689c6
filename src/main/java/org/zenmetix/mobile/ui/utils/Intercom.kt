package org.zenmetix.mobile.ui.utils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

/** Opens the Intercom messenger on its home space, where the user can contact support. */
fun openIntercom() {
    Intercom.client().present(IntercomSpace.Home)
}

/** The same as [openIntercom]; the public profile's contact-support action calls it by this name. */
fun showIntercom() = openIntercom()
