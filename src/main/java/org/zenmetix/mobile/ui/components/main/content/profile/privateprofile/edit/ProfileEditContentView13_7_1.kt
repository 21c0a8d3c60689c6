/*
 * Zero-argument callable that only forwards each invocation to onChangeInterests.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

class ProfileEditContentView13_7_1(
    private val onChangeInterests: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onChangeInterests()
    }
}
