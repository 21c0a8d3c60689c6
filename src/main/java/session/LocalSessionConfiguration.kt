package session

import app.configuration.MobileConfiguration

/**
 * The mobile configuration fetched for this session, kept in memory for the screens.
 */
class LocalSessionConfiguration {
    var configuration: MobileConfiguration? = null
        private set

    fun setMobileConfiguration(configuration: MobileConfiguration) {
        this.configuration = configuration
    }
}
