package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

/**
 * Stateless, and invoking it changes nothing.
 */
class ProfileEditContentView4 {
    // Effect block without any work.
    suspend operator fun invoke() {
    }
}
