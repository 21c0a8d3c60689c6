/*
 * Do-nothing callback whose invocation delegates to an empty lambda.
 */
package org.zenmetix.mobile.ui.components.main.content.home

internal object HomePreviewNoOp5 : () -> Unit by {}
