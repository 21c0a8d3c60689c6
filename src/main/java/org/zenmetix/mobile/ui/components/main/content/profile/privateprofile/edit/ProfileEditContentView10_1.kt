/*
 * Clears the address by calling onRemoveAddress with null, and only afterwards calls onDismiss.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

class ProfileEditContentView10_1(
    private val onRemoveAddress: (String?) -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRemoveAddress(null)
        onDismiss()
    }
}
