/*
 * Holds two composable lambdas for the crop dialog. cropDialogLambda1 draws a full-width header
 * bar in color01 with the toolbar title centred, and it takes that title's content description
 * from R.string.crop. cropDialogLambda2 is RowScope content that shows
 * R.string.crop_and_auto_upload as centred color01 text. Both read their strings with
 * stringResource, so they can only run inside composition.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarTitle as toolbarTitle
import org.zenmetix.mobile.ui.theme.color01

/**
 * The bar is a fixed 64 dp, and the title below fills it exactly: 16 dp padding above and below a
 * 32 dp height gives 16 + 32 + 16 = 64.
 */
val cropDialogLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(64.dp)
            .background(color01, RectangleShape)

    ) {
        toolbarTitle(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp)
                .height(32.dp),
            contentDescription = stringResource(R.string.crop)
        )
    }
}

/**
 * Because the receiver is RowScope, this lambda can only be invoked from a Row-scoped slot.
 */
val cropDialogLambda2: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(R.string.crop_and_auto_upload),
        style = body1Style.copy(color = color01, textAlign = TextAlign.Center)
    )
}
