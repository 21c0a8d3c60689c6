package app.map.model

import app.point.Point as GeoPoint
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MapItemListLiteModel(
    // The identifier of this map item.
    val itemId: Long,

    // The latitude coordinate of the item.
    val latitude: Double,

    // The longitude coordinate of the item.
    val longitude: Double,

    // A URL associated with this map item.
    val url: String,

    // The point whose coordinates give the marker's position.
    val point: GeoPoint
) : ClusterItem {
    /**
     * The marker position comes from point, not from the latitude and longitude fields, so the two
     * can differ.
     */
    override fun getPosition(): LatLng = LatLng(point.latitude, point.longitude)
    /**
     * No title or snippet is offered for the marker.
     */
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
    override fun getZIndex(): Float = 10f
}
