/*
 * Renders NoPermissionDialog with a plain Modifier and a cancel handler that does nothing.
 */
package org.zenmetix.mobile.ui.components.push

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun NoPermissionDialogPreview() {
    NoPermissionDialog(Modifier, {})
}
