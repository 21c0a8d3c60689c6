// Stand-in for android-maps-utils' ClusterManager (com.google.maps.android:android-maps-utils), which is
// not served here: it keeps the items, clusters them for the map's zoom and hands the clusters to its renderer.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.view.ClusterRenderer

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) {
    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    private val algorithm = NonHierarchicalDistanceBasedAlgorithm<T>()

    var renderer: ClusterRenderer<T>? = null

    var onClusterClickListener: OnClusterClickListener<T>? = null
        private set
    var onClusterItemClickListener: OnClusterItemClickListener<T>? = null
        private set

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        onClusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onClusterItemClickListener = listener
    }

    fun addItems(items: Collection<T>) = algorithm.addItems(items)

    fun clearItems() = algorithm.clearItems()

    /** Clusters the items for the map's current zoom and shows the result. */
    fun cluster() {
        val renderer = renderer ?: return
        renderer.onClustersChanged(algorithm.getClusters(map.cameraPosition.zoom, renderer))
    }
}
