package org.zenmetix.mobile.ui.components.main.content.events.filter

// No-op toggle callback for the events filter preview.
internal object EventsFilterViewPreview7 : (Boolean) -> Unit {
    override fun invoke(obj: Boolean) {
    }
}
