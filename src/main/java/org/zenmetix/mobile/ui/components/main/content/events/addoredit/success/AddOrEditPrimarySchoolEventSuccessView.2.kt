package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import t0.b_2

/**
 * Mirrors the parent/high-school object, but it takes its line height from body1Style, so wrapped
 * lines are spaced differently between the two.
 */
object AddOrEditPrimarySchoolEventSuccessView {

    /**
     * This also uses the parents' info string, so changing that resource changes this text and the
     * parent/high-school text together.
     */
    val weightedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = c_2.f(Modifier, 1.0f)
                .align(b_2.D),
            text = M6.b_2.c0(R.string.add_or_edit_parents_event_success_info_text),
            style = body1Style.copy(color = color21),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * RowScope is the receiver, so this can only be invoked inside a Row.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = a_2.l(Modifier, 8),
            text = M6.b_2.c0(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
