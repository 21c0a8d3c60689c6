/*
 * Models each event date row as either a selectable entry with a checked flag and toggle callback,
 * or a disabled entry with cancel and error details.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model

sealed class EventDateState {
    abstract val id: Int

    data class Selectable(
        override val id: Int,
        val title: String,
        val subtitle: String,
        val isChecked: Boolean,
        val onCheckChanged: (Boolean) -> Unit
    ) : EventDateState() {
        /**
         * Returns a new instance where only the checked flag differs; the same callback carries
         * over.
         */
        fun withChecked(isChecked: Boolean) = copy(isChecked = isChecked)
    }

    data class Disabled(
        override val id: Int,
        val title: String,
        val subtitle: String,
        val isCanceled: Boolean,
        val errorText: String?,
        val onClick: () -> Unit
    ) : EventDateState()
}
