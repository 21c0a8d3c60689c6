/*
 * Callable wrapper whose invocation delegates straight to the captured action lambda.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

internal class SkipTextAction(
    private val action: () -> Unit
) : () -> Unit by action
