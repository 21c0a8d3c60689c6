/*
 * Zero-argument callable that only forwards its invocation to onChangeAddressStreetOrPlace.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

class ProfileEditContentView13_5_1(
    private val onChangeAddressStreetOrPlace: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onChangeAddressStreetOrPlace()
    }
}
