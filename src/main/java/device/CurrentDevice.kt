package device

/**
 * This device's push token: written when the messaging service gets a new one, read and cleared by
 * the dashboard once it has been sent to the server.
 */
object CurrentDevice {
    var token: String? = null
}
