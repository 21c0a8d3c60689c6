package functions

/** An action that takes nothing, such as a click handler. */
typealias NoArgAction = () -> Unit

/** An action that takes one value. */
typealias OneArgAction = (Any?) -> Unit
