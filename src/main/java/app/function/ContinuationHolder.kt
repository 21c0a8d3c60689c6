/*
 * Wraps a NoArgAction by casting it to n_2 and keeping it as continuation.
 */
package app.function

import functions.NoArgAction
import kotlin.jvm.internal.n_2

class ContinuationHolder(action: NoArgAction) {
    val continuation: n_2 = action as n_2
}
