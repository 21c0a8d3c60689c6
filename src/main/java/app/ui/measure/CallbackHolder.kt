package app.ui.measure

import callbacks.OneArgAction

/**
 * Holds at most one callback. It is null until set.
 */
class CallbackHolder {
    private var cb: OneArgAction? = null

    var callback: OneArgAction?
        get() = cb
        set(value) {
            cb = value
        }
}
