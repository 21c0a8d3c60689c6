/*
 * Previews the event guide detail page for the what-is-map-event key, one of
 * MapGuideEventItemView's five keys.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun MapGuideEventItemViewPreview() {
    MapGuideEventItemView(
        type =  "guide_what_is_map_event"
    )
}
