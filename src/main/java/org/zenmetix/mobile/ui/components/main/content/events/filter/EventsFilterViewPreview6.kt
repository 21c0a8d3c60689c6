package org.zenmetix.mobile.ui.components.main.content.events.filter

import java.time.ZonedDateTime

// No-op date callback for the events filter preview.
internal object EventsFilterViewPreview6 : (ZonedDateTime) -> Unit {
    override fun invoke(obj: ZonedDateTime) {
    }
}
