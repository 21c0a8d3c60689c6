/*
 * Singleton callback with no side effects that always returns true.
 */
package org.zenmetix.mobile.ui.components.login

internal object PreviewTrueAction : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
