/*
 * Builds the information sheet about exam recording, choosing its body text by whether consent was
 * given. The caller owns dismissal: the sheet keeps no state and only reports a tap on its single
 * OK button through onClickDismiss. A title sits over a warning image in a shared box, with the
 * description and button below on a solid background.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun RecordingOfExamsInformationSheetView(
  onClickDismiss: () -> Unit,
  hasConsent: Boolean,
  studentName: String? = null
) {
  // With consent, the text is a formatted string that takes the student's name as its argument;
  // without consent, a fixed string with no argument is used.
  val description = if (hasConsent) {
    // A null studentName is passed as an empty string, so the formatted text still resolves but
    // shows no name.
    stringResource(R.string.menu_exams_record_description_with_consent, studentName ?: "")
  } else {
    stringResource(R.string.menu_exams_record_description_without_consent)
  }
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = color01)
  ) {
    // Image and title share this Box: the image is pinned bottom-start and the title top-start, so
    // the Box height comes from whichever of the two is taller.
    Box(
      modifier = Modifier.fillMaxWidth()
    ) {
      Image(
        painter = painterResource(R.drawable.img_rectangle_warning),
        contentDescription = "",
        modifier = Modifier
          .padding(start = 16.dp, bottom = 16.dp)
          .align(Alignment.BottomStart)
      )
      Text(
        modifier = Modifier
          .padding(start = 16.dp, top = 32.dp, end = 56.dp, bottom = 16.dp)
          .align(Alignment.TopStart),
        text = stringResource(R.string.menu_exams_record_title),
        style = heading2Style,
      )
    }
    Text(
      modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
      text = description,
      style = caption1Style.copy(color = color34),
    )
    // OK only forwards to onClickDismiss; the sheet does not hide itself.
    Button(
      onClick = onClickDismiss,
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
      shape = shapeMedium
    ) {
      Text(
        text = stringResource(R.string.general_ok),
        modifier = Modifier.padding(16.dp)
      )
    }
  }
}

@Preview
@Composable
private fun ConsentContentRecordingOfExamsSheetViewPreview() {
  // The preview leaves studentName at its null default, so it shows the consent text with an empty
  // name.
  RecordingOfExamsInformationSheetView(
    onClickDismiss = {},
    hasConsent = true
  )
}
