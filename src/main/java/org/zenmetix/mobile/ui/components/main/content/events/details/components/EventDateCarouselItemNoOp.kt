/*
 * A shared callback object that does nothing when invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

internal data object EventDateCarouselItemNoOp : () -> Unit {
    override fun invoke() = Unit
}
