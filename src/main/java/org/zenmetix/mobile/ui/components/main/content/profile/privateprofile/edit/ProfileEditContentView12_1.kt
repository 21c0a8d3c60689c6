/*
 * Callable object that only forwards each invocation to the supplied hide function.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

class ProfileEditContentView12_1(
    private val hide: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hide()
    }
}
