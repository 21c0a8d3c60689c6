package app.map.sync

import I.f1_2
import L0.C_2
import L0.h_2
import L0.n_2
import L0.o_2
import L0.p

suspend fun C_2.MapEventsRefreshSuspend(owner: PointerGestureNode) {
    val firstDown = f1_2.b(this, true, h_2.Initial)
    // Only pointer types 3 and 4 start this gesture.
    if (!n_2.e(firstDown.i, 3) && !n_2.e(firstDown.i, 4))
        return
    val pos = firstDown.c
    // The upper 32 bits of x.P bound the first coordinate and the lower 32 bits bound the second.
    // Each range includes zero and excludes its bound.
    val inBounds = z0.c_2.e(pos) >= 0f && z0.c_2.e(pos) < (x.P shr 32).toInt() &&
            z0.c_2.f(pos) >= 0f && z0.c_2.f(pos) < (x.P and 0xffffffffL).toInt()
    // Priority or a down inside the bounds lets this node listen on the Initial pass.
    val pass = if (!owner.hasPriority && !inBounds) h_2.Main
    else h_2.Initial
    var next = a(pass)
    var move: p?
    while (true) {
        move = (next.a as List<p>).firstOrNull {
            !it.b() && o_2.a(it.a, firstDown.a) && it.d
        }
        if (move != null) {
            // A move that arrives e().c() or later after the first down ends the wait with no
            // move.
            if (move.b - firstDown.b < e().c()) {
                if (!(z0.c_2.d(z0.c_2.h(move.c, firstDown.c)) > e().e())) {
                    // Still within the distance threshold: wait for the next event.
                    next = a(pass)
                    continue
                }
            } else {
                move = null
            }
        }
        break
    }
    // The gesture goes on only if a far enough move came in time and onSlopExceeded returns true.
    if (move == null || !owner.onSlopExceeded())
        return
    move.a()
    // Consume the rest of this pointer's changes until it is released.
    var nextNextNext = a(h_2.Initial)
    while (true) {
        val acom = (nextNextNext.a as List<p>).firstOrNull {
            !it.b() && o_2.a(it.a, firstDown.a) && it.d
        }
        if (acom == null)
            return
        acom.a()
        nextNextNext = a(h_2.Initial)
    }
}
