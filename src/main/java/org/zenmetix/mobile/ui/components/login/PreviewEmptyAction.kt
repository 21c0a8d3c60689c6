/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package org.zenmetix.mobile.ui.components.login

internal object PreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
