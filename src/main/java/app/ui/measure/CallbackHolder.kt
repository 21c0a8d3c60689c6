/*
 * Holds one nullable OneArgAction, read and replaced through callback.
 */
package app.ui.measure

import functions.OneArgAction

class CallbackHolder {
    private var cb: OneArgAction? = null

    var callback: OneArgAction?
        get() = cb
        set(value) {
            cb = value
        }
}
