/*
 * Zero-argument callable that only invokes onClearAddressError each time it runs.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

class ProfileEditContentView13_4_1(
    private val onClearAddressError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClearAddressError()
    }
}
