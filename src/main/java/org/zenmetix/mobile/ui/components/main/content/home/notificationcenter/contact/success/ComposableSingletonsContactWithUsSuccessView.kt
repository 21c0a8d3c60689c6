/*
 * Holds one shared composable lambda that shows a string resource as text with 8 dp padding, body1
 * styling and the color01 color, and runs in a RowScope receiver.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Because the lambda is stored in an object property, it is created once, and each caller reuses
 * that same instance.
 */
internal object ComposableSingletonsContactWithUsSuccessView {
  // Content of the button shown on the contact success screen
  val `lambda-1`: @Composable RowScope.() -> Unit = { 
    Text(
      text = stringResource(id = 2131953171),
      modifier = Modifier.padding(8.dp),
      style = body1Style.copy(
      color = color01
      )
    )
  }
}
