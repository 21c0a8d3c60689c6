/*
 * Holds everything the events filter screen needs and renders it on demand: the navigation
 * controller, the filter state and eleven callbacks are captured at construction and handed to
 * EventsFilterViewContent when the block is invoked inside composition.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import org.zenmetix.mobile.ui.components.main.content.events.filter.state.EventsUiFilterState

internal class EventsFilterViewContentBlock(
    private val scope: NavHostController,
    private val state: EventsUiFilterState,
    private val onDismiss: () -> Unit,
    private val onReset: () -> Unit,
    private val onSelectCategory: (EventFilterType) -> Unit,
    private val onSelectLocationType: (EventFilterLocation) -> Unit,
    private val onSelectMode: (Any?) -> Unit,
    private val onSelectLocation: (Any?) -> Unit,
    private val onSelectRange: (Boolean) -> Unit,
    private val onSelectDistance: (Float) -> Unit,
    private val onApply: () -> Unit,
    private val onCancel: () -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match EventsFilterViewContent's
        // parameters; several callbacks share a type, so a swap would still compile.
        EventsFilterViewContent(
            scope,
            state,
            onDismiss,
            onReset,
            onSelectCategory,
            onSelectLocationType,
            onSelectMode,
            onSelectLocation,
            onSelectRange,
            onSelectDistance,
            onApply,
            onCancel,
            onClose
        )
    }
}
