/*
 * Reports intrinsic width and height from lastMeasured's size provider, so changing lastMeasured
 * changes the reported size.
 */
package app.ui.measure

import functions.OneArgAction
import layout.IntrinsicSizeProvider

class MeasureDelegate : IntrinsicSizeProvider {
    var callbackSlot: CallbackHolder? = null
    var lastMeasured: MeasureSource = ParticipantItem

    /**
     * Wraps cb in a new holder, replacing any earlier one, and returns that same stored holder.
     */
    fun attachCallback(cb: OneArgAction): CallbackHolder {
        val holder = CallbackHolder()
        holder.callback = cb
        callbackSlot = holder
        return holder
    }

    override fun getIntrinsicWidth(): Float = lastMeasured.getSizeProvider().getIntrinsicWidth()
    override fun getIntrinsicHeight(): Float = lastMeasured.getSizeProvider().getIntrinsicHeight()
}
