package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import t0.b_2

/**
 * Each lambda is a single val on this object, so every caller shares the same instance and no
 * per-call arguments can change its content.
 */
object AddOrEditParentOrHighSchoolEventSuccessView {

    /**
     * The fixed 24.sp line height is the only difference from the primary-school version. Centred
     * alignment shows once the text wraps onto several lines.
     */
    val weightedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = c_2.f(Modifier, 1.0f)
                .align(b_2.D),
            text = M6.b_2.c0(R.string.add_or_edit_parents_event_success_info_text),
            style = body1Style.copy(color = color21),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }

    /**
     * Identical to the primary-school and teacher versions. Each copy must be edited on its own to
     * keep them matching.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = a_2.l(Modifier, 8),
            text = M6.b_2.c0(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
