package flags

/**
 * One-per-process flags: the normal update screen is offered once while the app runs.
 */
object ShownFlags {
    var normalUpdateShown: Boolean = false
}
