/*
 * Forwards a tap on one map cluster item to a callback as that item's id.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import app.map.model.MapItemListLiteModel

class MapClusterItemClickListener(
    private val onClickPoint: (pointId: Long) -> Unit,
) : ClusterManager.OnClusterItemClickListener<ClusterItem> {

    override fun onClusterItemClick(cluster: ClusterItem): Boolean {
        // The cast throws for any cluster item that is not a MapItemListLiteModel.
        val mapClusterClickItem = (cluster as MapItemListLiteModel)
        onClickPoint(mapClusterClickItem.itemId)
        // Returning true marks the click as handled, so the cluster manager skips its default
        // marker handling.
        return true
    }
}
