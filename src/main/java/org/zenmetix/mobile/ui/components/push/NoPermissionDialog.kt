/*
 * Builds a rounded card saying a permission is missing, with a centred title, a message and one
 * full-width button whose label comes from noPermissionButtonContent. The card keeps no state and
 * never hides itself. Its only action is to call onClickCancel, so the caller decides whether to
 * dismiss it.
 */
package org.zenmetix.mobile.ui.components.push

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
public fun NoPermissionDialog(modifier: Modifier, onClickCancel: () -> Unit) {
    // The caller's modifier comes before the 24dp rounded background, so any size or padding it
    // sets shapes the filled area.
    Column(modifier = modifier.background(color01, RoundedCornerShape(24.dp)), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.no_permission_dialog_title), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(), style = heading1Style.copy(textAlign = TextAlign.Center), textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.no_permission_dialog_message), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(), style = caption1Style.copy(color = color34), textAlign = TextAlign.Center)
        
        // fillMaxWidth comes before padding, so the button spans the column's width minus 16dp on
        // each side. The 32dp top padding separates it from the message.
        Button(onClick = onClickCancel, modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp), shape = shapeMedium, colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16), content = noPermissionButtonContent)
        
    }
    
}
