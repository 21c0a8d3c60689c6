/*
 * Shows a static, centered header for the learning progress screen: a 96 dp notes icon, the screen
 * title in heading style and an info line below it. It takes no parameters and reads only string
 * and drawable resources, so its output never changes with app state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Image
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
import org.zenmetix.mobile.ui.theme.color07

@Composable
fun IconTitleText() {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_learning_progress_notes_96),
            contentDescription = "",
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 96 dp icon, the 16 dp gap and the 8 dp gap are the same as in the failed-exam card,
        // so the two headers share one layout.
        Text(
            text = stringResource(R.string.title_learning_progress),
            modifier = Modifier.fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The info line uses color07 where the failed-exam message uses color34. Full width plus
        // centered alignment keeps wrapped lines centered.
        Text(
            text = stringResource(R.string.learning_progress_main_info_title),
            modifier = Modifier.fillMaxWidth(),
            style = caption2Style.copy(color = color07, textAlign = TextAlign.Center)
        )
    }
}

@Preview
@Composable
private fun IconTitleTextPrev() {
    // The preview needs no arguments because the composable takes none.
    IconTitleText()
}
