package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07

/**
 * Lambdas stored as vals are built once and reused by every composition of this step.
 */
object FirstLoginCreatorStepAboutViewKt {

    /**
     * Full width lets TextAlign.Start place wrapped lines at the leading edge.
     */
    val aboutTextLambda: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.first_login_creator_about_description),
            style = caption2Style.copy(color = color07),
            textAlign = TextAlign.Start
        )
    }

    /**
     * Label comes before the arrow. The text's 8dp padding plus the image's 8dp start padding
     * leave a 16dp gap. Must run inside a RowScope.
     */
    val aboutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.utils_next),
            modifier = Modifier.padding(8.dp),
            style = body1Style.copy(color = color01)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_button),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
