/*
 * Draws a consent sheet as one full-width column: an avatar image, a centred heading and caption
 * from string resources, a confirm button and a dismiss text under it. It keeps no state of its
 * own. Its only outputs are the two callbacks: the button calls onClickPositive and the dismiss
 * text calls onClickDismiss.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * onClickDismiss takes a Boolean, but this sheet only ever passes false, so a caller branching on
 * the flag sees just that case from here.
 */
@Composable
fun ConsentBottomSheet(
    onClickPositive: () -> Unit,
    onClickDismiss: (Boolean) -> Unit,
) {
  // Each child also uses fillMaxWidth(1f), so every element spans the sheet and the horizontal
  // centring only affects content narrower than that.
  Column(
      modifier = Modifier
          .fillMaxWidth(1f)
          .background(
              color = color01,
              shape = RectangleShape,
          ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Padding comes before fillMaxWidth, so the image gets the width left after 32 dp on each
    // side; for example, a 360 dp sheet leaves it 296 dp.
    Image(
        painter = painterResource(id = R.drawable.ic_avatar),
        contentDescription = "",
        modifier = Modifier
            .padding(32.dp)
            .fillMaxWidth(1f),
    )
    Text(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp,
            )
            .fillMaxWidth(1f),
        text = stringResource(id = R.string.bottomsheet_avatar_text1),
        style = heading2Style.copy(
            textAlign = TextAlign.Center,
        ),
    )

    // The caption sits 16 dp under the heading and shares its 16 dp side margins; color34 is laid
    // over caption1Style.
    Text(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            )
            .fillMaxWidth(1f),
        text = stringResource(id = R.string.bottomsheet_avatar_text2),
        style = caption1Style.copy(
            color = color34,
            textAlign = TextAlign.Center,
        ),
    )

    // fillMaxWidth comes before padding here, so the padding is taken inside the full width: 16 dp
    // margins on each side, 32 dp above the button and 16 dp below it.
    Button(
        onClick = onClickPositive,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = color23,
            disabledContainerColor = color16,
        ),
    ) {
      Box(
          contentAlignment = Alignment.Center,
      ) {

        // Unlike the other texts, this label is a fixed literal rather than a string resource.
        Text(
            text = "Dodaj",
        )
      }
    }

    // Padding sits between fillMaxWidth and clickableNoIndication, so only the area inside the 16
    // dp side margins and above the 32 dp bottom padding reacts to taps.
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 32.dp,
            )
            .clickableNoIndication(
                onClick = {
                  onClickDismiss(false)
                },
            ),
        text = AnnotatedString(stringResource(id = R.string.bottomsheet_avatar_dismiss)),
        style = body1Style
            .copy(
                color = color21,
                textAlign = TextAlign.Center,
            ),
    )
  }
}
