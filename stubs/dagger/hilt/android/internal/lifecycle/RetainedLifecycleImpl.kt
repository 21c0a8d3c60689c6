// Stand-in for Hilt's RetainedLifecycleImpl: the lifecycle of a retained component, which tells its
// listeners when the component is cleared.
package dagger.hilt.android.internal.lifecycle

class RetainedLifecycleImpl {
    private val listeners = mutableSetOf<() -> Unit>()

    fun addOnClearedListener(listener: () -> Unit) {
        listeners += listener
    }

    fun dispatchOnCleared() {
        listeners.toList().forEach { it() }
    }
}
