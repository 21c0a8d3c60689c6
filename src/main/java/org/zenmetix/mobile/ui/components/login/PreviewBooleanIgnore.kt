/*
 * Singleton no-op callback taking a Boolean; the argument is discarded.
 */
package org.zenmetix.mobile.ui.components.login

internal object PreviewBooleanIgnore : (Boolean) -> Unit {
    override fun invoke(ignoreLight: Boolean) {
    }
}
