// Stand-in for android-maps-utils' ClusterRenderer (com.google.maps.android:android-maps-utils), which is not served here.
package com.google.maps.android.clustering.view

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

/** Shows the clusters a cluster manager has computed. */
interface ClusterRenderer<T : ClusterItem> {
    fun onClustersChanged(clusters: Set<Cluster<T>>)
}
