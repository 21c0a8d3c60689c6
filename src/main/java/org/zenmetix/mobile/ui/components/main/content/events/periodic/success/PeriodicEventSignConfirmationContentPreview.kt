/*
 * Renders PeriodicEventSignConfirmationContent in the Compose preview with the signed-in title and
 * description. onClick keeps its empty default, so the button does nothing here.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R

@Preview(
    showBackground = true
)
@Composable
fun PeriodicEventSignConfirmationContentPreview() {
    PeriodicEventSignConfirmationContent(
        title = stringResource(R.string.eventSuccessSignedInTitle),
        description = stringResource(R.string.eventSuccessSignedInDescription)
    )
}
