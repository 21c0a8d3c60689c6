/*
 * Holds the state read by ScheduleYearContent; it starts as loading with no image strings.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.schedule

data class ScheduleYearUiState(
    val isLoading: Boolean = true,
    val listScheduleYear: List<String> = emptyList()
)
