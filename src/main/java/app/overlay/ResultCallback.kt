/*
 * Packs several unrelated one-argument actions into one class, choosing the branch by kind and
 * casting target and extra to the types that branch expects. A kind that does not match its
 * payload fails with ClassCastException when invoked.
 */
package app.overlay

import androidx.lifecycle.r_2
import androidx.lifecycle.y_2
import common.ObserverRemover
import effects.DisposableEffectResultImpl
import holders.ValueBox
import holders.ValueConsumer
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store
import items.ParticipantItem
import screen.ScreenController
import tasks.CancelRunnable

/** One-argument callback shared by several call sites; [kind] selects the action that runs. */
@Suppress("UNCHECKED_CAST")
class ResultCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            // Kind 0 removes extra from the queue of target's handler and ignores the argument.
            0 -> {
                (target as HandlerContext).handler.removeCallbacks(extra as CancelRunnable)
                Unit
            }
            1 -> {
                (target as ValueConsumer).accept((extra as ValueBox).value)
                Unit
            }
            2 -> {
                // Kind 2 requires a Boolean argument; the uiState is refreshed before extra
                // receives the flag.
                val flag = p0 as Boolean
                val controller = target as ScreenController
                controller.uiState.value = controller.currentState()
                (extra as (Any?) -> Any?).invoke(flag)
                Unit
            }
            3 -> {
                // Kind 3 stores extra on the controller and returns a DisposableEffectResultImpl
                // built from it.
                val controller = target as ScreenController
                controller.participantItem = extra as ParticipantItem
                DisposableEffectResultImpl(12, controller)
            }
            // Kind 4 returns an ObserverRemover holding the same lifecycle and observer. Any other
            // kind, including negatives, falls to the OverlayPresenter branch, which needs an
            // OverlayState argument.
            4 -> {
                val lifecycle = target as r_2
                val observer = extra as y_2
                lifecycle.a(observer)
                ObserverRemover(lifecycle, 10, observer)
            }
            else -> OverlayPresenter.c(target as OverlayPresenter, extra as Store<*>, p0 as OverlayState)
        }
}
