/*
 * Renders the community guide card in the IDE preview, using the Analytics role or the parent
 * default.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun MapGuideCommunityWhatIsMapViewPreview() {
    MapGuideCommunityWhatIsMapView()
}
