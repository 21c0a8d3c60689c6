/*
 * Builds a full-width column on a flat background that shows a bold title, two grey body
 * paragraphs and a coloured send line, all read from string resources. The composable holds no
 * state of its own. Its only output is the onClickPositive callback, which runs when the send line
 * is tapped, so any follow-up such as closing the sheet or sending data must be done by the
 * caller. The preview renders the same layout with a no-op callback.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color34

/**
 * The send text applies fillMaxWidth, then padding, then clickable. Because clickable comes last,
 * only the area inside the 16/28/16/32 dp padding responds to taps, not the padded margin around
 * it. Moving clickable before padding would make the whole full-width strip tappable.
 */
@Composable
public fun RepostingProfileBottomSheet(onClickPositive: () -> Unit) {
  // The column wraps its content height, so the centred vertical arrangement only has a visible
  // effect if a parent gives it more height than the texts need.
  Column(
    modifier = Modifier.fillMaxWidth(fraction = 1.0f).background(color = color01,
        shape = RectangleShape),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Padding comes before fillMaxWidth, so each text spans the parent width minus 32 dp. The
    // title alone gets 32 dp of top space and the body texts get 16 dp.
    Text(
      text = stringResource(id = R.string.report_confirmation_title),
      modifier = Modifier.padding(start = 16.0f.dp, top = 32.0f.dp, end = 16.0f.dp).fillMaxWidth(
          fraction = 1.0f),
      style = heading2Style,
    )
    Text(
      text = stringResource(id = R.string.report_confirmation_body_text),
      modifier = Modifier.padding(start = 16.0f.dp, top = 16.0f.dp, end = 16.0f.dp).fillMaxWidth(
          fraction = 1.0f),
      style = caption1Style.copy(color = color34),
    )
    Text(
      text = stringResource(id = R.string.report_confirmation_body_text_two),
      modifier = Modifier.padding(start = 16.0f.dp, top = 16.0f.dp, end = 16.0f.dp).fillMaxWidth(
          fraction = 1.0f),
      style = caption1Style.copy(color = color34),
    )
    // The send action is a clickable text without a ripple
    Text(
      text = stringResource(id = R.string.report_confirmation_send_button_text),
      modifier = Modifier.fillMaxWidth(fraction = 1.0f).padding(
          start = 16.0f.dp,
          top = 28.0f.dp,
          end = 16.0f.dp,
          bottom = 32.0f.dp,
      ).clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = onClickPositive,
      ),
      style = caption1Style.copy(color = color15),
    )
  }
}

/**
 * Because the lambda is empty, tapping the send line in the preview does nothing.
 */
@Preview
@Composable
public fun RepostingProfileBottomSheetPreview() {
  RepostingProfileBottomSheet {
  }
}
