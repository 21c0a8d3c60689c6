package device

/** This device's Firebase messaging token, as last handed to the app by Firebase; null until then. */
object CurrentDevice {
    @Volatile
    var token: String? = null
}
