/*
 * Wraps the view model's loadCachedProfile call as a no-argument function value.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

internal class LoadCachedProfileAction(
    private val receiver: ProfileEditViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.loadCachedProfile()
    }
}
