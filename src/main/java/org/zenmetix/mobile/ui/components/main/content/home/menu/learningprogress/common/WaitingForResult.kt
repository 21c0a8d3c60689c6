/*
 * Shows a centred waiting message in a padded column. From top to bottom it holds a fixed 96 dp
 * picture, a heading from R.string.waiting, and a caption whose text depends on one flag. The
 * parts are separated by 16 dp and 8 dp spacers.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun WaitingForResult(waitForGrade: Boolean) {
    // waitForGrade picks the caption: true selects while_with_pleasure and false selects
    // while_soupy. The preview passes false, so it shows the second.
    val textData = if(waitForGrade) R.string.while_with_pleasure else R.string.while_soupy

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty description leaves the picture unlabelled, so accessibility services read only
        // the two texts.
        Image(
            painter = painterResource(id = R.drawable.sowka_czytajaca_ksiazke),
            contentDescription = "",
            modifier = Modifier.size(96.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Both texts fill the width so that TextAlign.Center centres each wrapped line across the
        // column.
        Text(
            text = stringResource(id = R.string.waiting),
            modifier = Modifier.fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = textData),
            modifier = Modifier.fillMaxWidth(),
            style = caption2Style.copy(color = color34, textAlign = TextAlign.Center),
        )
    }
}

@Preview
@Composable
fun WaitingForResultPrev() {
    WaitingForResult(waitForGrade = false)
}
