package app.map.sync

import L0.s_2
import u.e_2

// Runs MapEventsRefreshSuspend for each gesture in this pointer input scope.
suspend fun app.map.sync.EventCollectSuspend(owner: PointerGestureNode) {
    // The same owner node is handed to every gesture run.
    e_2.h(this) { MapEventsRefreshSuspend(owner) }
}
