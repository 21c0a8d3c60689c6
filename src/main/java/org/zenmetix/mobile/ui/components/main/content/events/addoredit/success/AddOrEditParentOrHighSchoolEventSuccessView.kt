/*
 * Holds two composable lambdas that render text inside a Row on the add-or-edit event success
 * screen: a centered info message that takes the row's spare width, and a padded prompt. Both read
 * their text from string resources and reuse body1Style with only the color swapped.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment

object AddOrEditParentOrHighSchoolEventSuccessView {

    /**
     * Modifier.weight(1.0f) lets this text fill whatever width the Row's unweighted siblings
     * leave, and align centers it vertically; both come from RowScope, so the lambda only compiles
     * as Row content.
     */
    val weightedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1.0f)
                .align(Alignment.CenterVertically),
            text = stringResource(R.string.add_or_edit_parents_event_success_info_text),
            style = body1Style.copy(color = color21),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }

    /**
     * Has no weight, so it takes only its natural width plus 8dp padding on every side.
     */
    val paddedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.check_school_events_text),
            style = body1Style.copy(color = color01),
        )
    }

}
