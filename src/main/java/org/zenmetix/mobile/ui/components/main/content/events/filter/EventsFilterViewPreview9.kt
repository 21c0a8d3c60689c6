package org.zenmetix.mobile.ui.components.main.content.events.filter

// No-op click callback for the events filter preview.
internal object EventsFilterViewPreview9 : () -> Unit {
    override fun invoke() {
    }
}
