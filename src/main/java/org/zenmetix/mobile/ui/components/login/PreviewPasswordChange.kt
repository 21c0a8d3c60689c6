/*
 * Singleton no-op String callback; the password argument is discarded.
 */
package org.zenmetix.mobile.ui.components.login

internal object PreviewPasswordChange : (String) -> Unit {
    override fun invoke(password: String) {
    }
}
