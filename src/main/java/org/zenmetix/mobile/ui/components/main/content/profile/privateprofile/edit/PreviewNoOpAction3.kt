/*
 * Does nothing when called; the preview passes it as onTakePhoto.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

internal object PreviewNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
