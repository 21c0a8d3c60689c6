package app.configuration

/** The configuration repository the DI builds is the one the login screen uses. */
typealias ConfigurationRepository = configuration.ConfigurationRepository
