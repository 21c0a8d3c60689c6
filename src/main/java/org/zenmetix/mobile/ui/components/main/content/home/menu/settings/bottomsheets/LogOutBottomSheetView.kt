/*
 * Builds the confirmation sheet shown before logging out: an icon, a title, an explanatory line, a
 * log-out button and a cancel action, stacked in one column with a rounded top. It holds no state
 * and decides nothing itself. A tap on the button calls onClickLogOut, and a tap on the cancel
 * area calls onClickDismiss, so the caller must perform the log-out and close the sheet. The two
 * callbacks are independent, and nothing here orders or combines them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded

@Composable
fun LogOutBottomSheet(
  onClickLogOut: () -> Unit,
  onClickDismiss: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = color01, shape = shapeTopRounded)
  ) {
    // The 32dp vertical padding is applied before size, so it adds space above and below the 90dp
    // icon instead of shrinking it.
    Image(
      painter = painterResource(R.drawable.ic_log_out_red),
      contentDescription = "",
      modifier = Modifier
        .padding(vertical = 32.dp)
        .size(90.dp)
        .align(Alignment.CenterHorizontally)
    )
    Text(
      text = stringResource(R.string.menu_settings_log_out_title),
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      style = heading2Style.copy(textAlign = TextAlign.Center)
    )
    Text(
      text = stringResource(R.string.menu_settings_log_out_label),
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
    )
    // Tapping here only calls onClickLogOut; any session clearing and navigation happen in the
    // caller.
    Button(
      onClick = onClickLogOut,
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 32.dp, end = 16.dp),
      colors = ButtonDefaults.buttonColors(containerColor = color14, disabledContainerColor = color16),
      shape = shapeMedium
    ) {
      Text(
        text = stringResource(R.string.menu_settings_log_out_label),
        modifier = Modifier.padding(16.dp)
      )
    }
    // Cancel is a plain Column with clickable, not a Button, so it draws as text only. Because
    // padding comes before height and clickable, the tappable area is the 48dp-tall strip inside
    // the padding, not the margins around it.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
        .height(48.dp)
        .clickable { onClickDismiss() },
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.general_cancel),
        style = body1Style.copy(color = color21)
      )
    }
  }

}

/**
 * The preview passes no-op callbacks, so tapping in the preview does nothing.
 */
@Preview
@Composable
private fun LogOutBottomSheetPreview() {
  LogOutBottomSheet(
    onClickLogOut = {},
    onClickDismiss = {}
  )
}
