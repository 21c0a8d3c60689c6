/*
 * A shared callback object that ignores every invocation.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

internal data object EventInformationPreviewNoOp : () -> Unit {
    override fun invoke() = Unit
}
