/*
 * Singleton no-op String callback; the email argument is ignored.
 */
package org.zenmetix.mobile.ui.components.login

internal object PreviewEmailChange : (String) -> Unit {
    override fun invoke(email: String) {
    }
}
