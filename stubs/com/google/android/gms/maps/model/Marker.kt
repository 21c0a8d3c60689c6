// Stand-in for Google Play services Maps' Marker, which is not served here.
package com.google.android.gms.maps.model

/** A pin on the map. */
class Marker(val position: LatLng)
