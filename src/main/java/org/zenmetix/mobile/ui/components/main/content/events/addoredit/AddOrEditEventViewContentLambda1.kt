package org.zenmetix.mobile.ui.components.main.content.events.addoredit

/**
 * A single shared instance; it holds no state, so every caller can reuse it.
 */
internal object AddOrEditEventViewContentLambda1 : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // No-op callback; the value is ignored
    }
}
