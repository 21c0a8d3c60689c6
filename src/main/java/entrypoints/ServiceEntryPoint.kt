package entrypoints

/**
 * What the app's service component offers MyFirebaseMessagingService. The service has no injected
 * members, so the entry point declares none; the service only checks that its component is one.
 */
interface ServiceEntryPoint
