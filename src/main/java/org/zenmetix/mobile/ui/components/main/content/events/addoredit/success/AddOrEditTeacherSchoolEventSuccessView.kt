/*
 * Supplies one RowScope text lambda, identical in body to paddedTextLambda in the
 * parent-or-high-school object, but with no weighted info message beside it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment

object AddOrEditTeacherSchoolEventSuccessView {

    /**
     * Being a RowScope extension, it can only be invoked as content of a Row.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
