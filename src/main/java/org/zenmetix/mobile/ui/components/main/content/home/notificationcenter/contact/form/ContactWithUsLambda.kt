/*
 * Holds a composable block that shows the contact form's additional-info text, left-aligned across
 * the full width in caption2Style tinted color07.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07

/**
 * Its type is a composable function value, so it can be passed directly to a slot parameter. It
 * reads the string resource each time it composes.
 */
val contactWithUsLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.contact_with_us_additional_info),
        style = caption2Style.copy(color = color07),
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth()
    )
}
