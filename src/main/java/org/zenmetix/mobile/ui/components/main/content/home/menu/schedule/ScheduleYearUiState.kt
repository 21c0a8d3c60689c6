package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule

import api.ScheduleYear

/**
 * isLoading starts true, so the screen shows loading before the first fetch result arrives.
 */
internal data class ScheduleYearUiState(
    val isLoading: Boolean = true,
    val listScheduleYear: List<ScheduleYear> = emptyList()
)
