/*
 * Draws the marker for a group of map items as a color20 circle labelled with the group's item
 * count.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.Cluster
import org.zenmetix.mobile.ui.theme.color20

/**
 * The label is cluster.size as text, so a cluster of 12 items shows "12" inside a 56 dp circle.
 */
val clusterSizeContent: @Composable (Cluster<*>) -> Unit = { cluster ->
    CircleContent(
        color = color20,
        text = "${cluster.size}",
        modifier = Modifier.size(56.dp)
    )
}
