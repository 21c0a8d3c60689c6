/*
 * Renders the banner in the IDE preview with a click handler that does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun NewIdeasBannerViewPreview() {
    NewIdeasBannerView({})
}
