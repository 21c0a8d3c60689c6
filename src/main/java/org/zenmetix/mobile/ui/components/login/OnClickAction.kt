/*
 * No-argument callback that invokes the wrapped click handler each time it is called.
 */
package org.zenmetix.mobile.ui.components.login

class OnClickAction(private val onClick: () -> Unit): () -> Unit {
    override operator fun invoke() = onClick()
}
