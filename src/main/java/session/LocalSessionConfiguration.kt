package session

import org.zenmetix.mobile.data.models.learningprogress.MobileConfigurationDTO

/**
 * The mobile configuration loaded for the signed-in session, kept in memory for the screens that
 * show or hide optional features by it; null until it has been loaded.
 */
class LocalSessionConfiguration {
    var configuration: MobileConfigurationDTO? = null
        private set

    fun setMobileConfiguration(configuration: MobileConfigurationDTO) {
        this.configuration = configuration
    }
}
