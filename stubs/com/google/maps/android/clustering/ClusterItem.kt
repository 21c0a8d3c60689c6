// Stand-in for android-maps-utils' ClusterItem (com.google.maps.android:android-maps-utils), which is not served here.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/** A marker that a cluster manager can group with its neighbours. */
interface ClusterItem {
    fun getPosition(): LatLng

    fun getTitle(): String?

    fun getSnippet(): String?

    fun getZIndex(): Float?
}
