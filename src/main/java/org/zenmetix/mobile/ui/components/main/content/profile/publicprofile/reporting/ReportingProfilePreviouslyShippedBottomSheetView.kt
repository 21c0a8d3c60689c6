/*
 * Shows a success screen as a full-width column: an illustration, a centred title, a centred grey
 * body text and a filled button that fills the width. The only interaction is the button, which
 * calls onClickDismiss. Closing or navigating away is left to whoever supplies that callback,
 * since nothing here keeps state or hides itself. All text comes from string resources, so the
 * layout changes only with theme values and resource contents.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * onClickDismiss is wired straight to the button's onClick. It runs once for each tap, and nothing
 * else in the layout triggers it.
 */
@Composable
public fun ReportingProfilePreviouslyShippedBottomSheet(onClickDismiss: () -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth(fraction = 1.0f).background(color = color01,
        shape = RectangleShape),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // With padding applied before fillMaxWidth, the image is inset 32 dp on every side. It gets
    // the parent width minus 64 dp, and the painter is scaled to fit that space.
    Image(
      painter = painterResource(id = R.drawable.ic_map_success),
      contentDescription = "",
      modifier = Modifier.padding(all = 32.0f.dp).fillMaxWidth(fraction = 1.0f),
    )
    // The centring comes from TextAlign.Center in the copied style. Without it, the full-width
    // text would be start-aligned like the texts in the confirmation sheet.
    Text(
      text = stringResource(id = R.string.report_sent_success_title),
      modifier = Modifier.padding(start = 16.0f.dp, end = 16.0f.dp).fillMaxWidth(fraction = 1.0f),
      style = heading2Style.copy(textAlign = TextAlign.Center),
    )
    // Has a 16 dp top gap under the title and the same 16 dp side insets, so the edges line up
    // with the title.
    Text(
      text = stringResource(id = R.string.report_sent_success_body_text),
      modifier = Modifier.padding(
          start = 16.0f.dp,
          top = 16.0f.dp,
          end = 16.0f.dp,
      ).fillMaxWidth(fraction = 1.0f),
      style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
    )
    // Padding is applied after fillMaxWidth, so it acts as an outer margin: the button surface is
    // inset 16 dp at the sides and 32 dp above and below. enabled is left at its default, so the
    // disabled colour is never used from this call.
    Button(
      onClick = onClickDismiss,
      modifier = Modifier.fillMaxWidth(fraction = 1.0f).padding(
          start = 16.0f.dp,
          top = 32.0f.dp,
          end = 16.0f.dp,
          bottom = 32.0f.dp,
      ),
      shape = shapeMedium,
      colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor =
          color16),
    ) {
      // The 8 dp padding adds to the button's default content padding, which makes the button
      // taller than a default Button.
      Text(
        text = stringResource(id = R.string.app_done),
        modifier = Modifier.padding(all = 8.0f.dp),
        style = body1Style.copy(color = color01),
      )
    }
  }
}

@Preview
@Composable
public fun ReportingProfilePreviouslyShippedBottomSheetPreview() {
  ReportingProfilePreviouslyShippedBottomSheet {
  }
}
