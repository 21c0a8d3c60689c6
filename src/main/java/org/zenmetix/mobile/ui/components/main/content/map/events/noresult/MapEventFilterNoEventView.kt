/*
 * Renders the card shown when the map event filter finds nothing: a rounded panel with an
 * illustration, a short and a long message, a button that calls onClickShowMaps and a tappable
 * text that calls onClickClearFilters, followed by a second full-width illustration. It holds no
 * state of its own, and both actions go back to the caller through the lambdas.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.noresult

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The caller's modifier is applied only to the Column, while the trailing hats image is emitted as
 * a separate sibling, so where that image lands relative to the card depends on the layout the
 * caller places this composable in.
 */
@Composable
fun MapEventFilterNoEventView(
  onClickShowMaps: () -> Unit,
  onClickClearFilters: () -> Unit,
  modifier: Modifier,
) {
  // Padding comes before clip and background, so the 16dp side and 24dp vertical insets act as an
  // outer margin and the rounded color01 surface is drawn only inside them.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier =
      modifier
        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
        .clip(shapeLarge)
        .background(color = color01),
  ) {
    Image(
      painter = painterResource(id = R.drawable.main_content_map_events_noevent_cloud),
      contentDescription = "",
      modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
    )
    Text(
      text = stringResource(id = R.string.lbl_no_map_event_short),
      modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).fillMaxWidth(),
      style = heading1Style.copy(textAlign = TextAlign.Center),
    )
    Text(
      text = stringResource(id = R.string.lbl_no_map_event_long),
      modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
      style = caption1Style.copy(color = color07, textAlign = TextAlign.Center),
    )
    // onClickShowMaps is passed straight through, so each tap invokes it with no local handling.
    Button(
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
      onClick = onClickShowMaps,
      shape = shapeMedium,
      colors =
        ButtonDefaults.buttonColors(
          containerColor = color23,
        ),
    ) {
      Text(
        text = stringResource(id = R.string.lbl_see_map),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
      )
    }
    // Unlike the button, the clear-filters action is plain text whose tap handler is attached
    // through the clickableNoIndication extension and calls onClickClearFilters; the 32dp bottom
    // padding is the card's last spacing.
    Text(
      text = AnnotatedString(stringResource(id = R.string.lbl_shared_clear_filter)),
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp)
          .clickableNoIndication { onClickClearFilters() },
      style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
    )
  }
  // ContentScale.FillWidth scales the image to span the full width, so its height follows the
  // drawable's own proportions.
  Image(
    painter = painterResource(id = R.drawable.main_content_map_events_noevent_hats),
    contentDescription = "",
    modifier = Modifier.fillMaxWidth(),
    contentScale = ContentScale.FillWidth,
  )
}

/**
 * The preview supplies no-op callbacks and a bare Modifier because the function gives modifier no
 * default value.
 */
@Preview
@Composable
fun MapEventNoEventDialogPreview() {
  MapEventFilterNoEventView(onClickShowMaps = {}, onClickClearFilters = {}, modifier = Modifier)
}
