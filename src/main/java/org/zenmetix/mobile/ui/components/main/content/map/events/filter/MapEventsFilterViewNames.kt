package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.state.MapEventsUiFilterState

// The filter screen reads its state and theme under these names.

val MapEventsUiFilterState.checkedMeetingCenter: Boolean get() = isCheckedMeetingCenter

val MapEventsUiFilterState.checkedRoboticsCenter: Boolean get() = isCheckedRoboticsCenter

/** The chosen categories' names, comma separated. */
val MapEventsUiFilterState.selectedCategoriesText: String? get() = tagsEventString

/** The screen calls its colours, text styles and shapes like functions; each gives itself. */
internal operator fun Color.invoke(): Color = this

internal operator fun TextStyle.invoke(): TextStyle = this

internal operator fun Shape.invoke(): Shape = this

/** Runs [onInit] each time the screen is shown (resumed). */
@Composable
fun EventsViewInit(onInit: () -> Unit) {
    LifecycleResumeEffect(Unit) {
        onInit()
        onPauseOrDispose { }
    }
}
