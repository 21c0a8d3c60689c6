package repository

/** The contact repository the screens ask for is the support holder the DI builds. */
typealias ContactRepository = app.contact.ContactDependencies
