// Stand-in for android-maps-utils' Cluster (com.google.maps.android:android-maps-utils), which is not served here.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/** Items close together on the screen, shown as one marker at [position]. */
interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}
