/*
 * Draws one tappable hour chip in a lazy list of consultation hours. The class is a composable
 * function of (LazyItemScope, Int). It looks up the hour at the given index and compares it with
 * the state's chosen hour. That comparison decides the border, fill and text colors of a rounded
 * column. Clicking passes the hour to the handler. Nothing here is remembered, so the highlight
 * moves only once the caller updates state.chooseHour and recomposes.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.psychologist.HourWithSchedulingUrlConsultation
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.state.PsychologicalConsultationCalendarUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color04
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34

class CalendarHourItemContent(
    private val days: List<HourWithSchedulingUrlConsultation>,
    private val state: PsychologicalConsultationCalendarUiState,
    private val handler: (HourWithSchedulingUrlConsultation) -> Unit
) : @Composable() ((LazyItemScope, Int) -> Unit) {
    @Composable
    override operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie inside days, or the lookup throws IndexOutOfBoundsException.
        val day = days[index]

        // This uses equals, so selection follows the hour type's equality rather than identity.
        val isSelected = state.chooseHour == day

        // The border and the background share this shape, so the outline and the fill have the
        // same corners.
        val shape = RoundedCornerShape(32.dp)
        Column(
            modifier = Modifier
                .clickable { handler(day) }
                .border(
                    width = 1.dp,
                    color = if (isSelected) {
                        // The selected border uses the fill color, so no separate outline shows.
                        color20
                    } else {
                        color06
                    },
                    shape = shape
                )
                .background(
                    color = if (isSelected) {
                        color20
                    } else {
                        color01
                    },
                    shape = shape
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = day.startTime, style = caption2Style.copy(
                    color = if (isSelected) {
                        // The selected text color must contrast with the color20 fill.
                        color04
                    } else {
                        color34
                    },
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
