/*
 * Snaps each distance to the nearest whole number before forwarding it, so 12.6 arrives as 13.0.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import kotlin.math.roundToInt

internal class DistanceChangedAction(private val callback: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val distance = value.roundToInt().toFloat()
        callback.invoke(distance)
    }
}
