package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import M6.b_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * This object offers only the trailing text. Unlike the other two success objects, it has no
 * info-text lambda.
 */
object AddOrEditTeacherSchoolEventSuccessView {

    /**
     * This must be called from inside a Row, because RowScope is its receiver.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = a_2.l(Modifier, 8),
            text = b_2.c0(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
