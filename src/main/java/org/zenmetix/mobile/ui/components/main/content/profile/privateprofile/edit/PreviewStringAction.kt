/*
 * Ignores its string argument; the preview passes it as onErrorDetailChanged.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

internal object PreviewStringAction : (String) -> Unit {
    override fun invoke(arg: String): Unit = Unit
}
