/*
 * Shows ConsentBottomSheet in the IDE preview with no-op callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ConsentBottomSheetPreview() {
  ConsentBottomSheet(
      onClickPositive = {},
      onClickDismiss = {},
  )
}
