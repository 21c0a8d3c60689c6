/*
 * Wraps onDismiss so that each call to invoke forwards straight to it.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

internal class ConsentDismissClickLambda(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
