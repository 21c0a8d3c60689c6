/*
 * Previews the event guide menu, passing a fresh NavController from rememberNavController for its
 * required parameter.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview
@Composable
internal fun MapGuideEventViewPreview() {
    MapGuideEventView(rememberNavController())
}
