package org.zenmetix.mobile.ui.components.main.content.events.filter

// No-op range callback for the events filter preview.
internal object EventsFilterViewPreview8 : (Float) -> Unit {
    override fun invoke(obj: Float) {
    }
}
