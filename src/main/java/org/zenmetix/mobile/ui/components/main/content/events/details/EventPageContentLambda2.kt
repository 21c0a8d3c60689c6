/*
 * Does nothing when invoked; an empty zero-argument callback object.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal object EventPageContentLambda2 : () -> Unit {
    override fun invoke() {
    }
}
