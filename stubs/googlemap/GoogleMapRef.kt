// Stand-in name: the decompiled maps/ code calls the map object (Google Play services Maps' GoogleMap) GoogleMapRef.
package googlemap

typealias GoogleMapRef = com.google.android.gms.maps.GoogleMap
