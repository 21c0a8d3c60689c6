/*
 * Lets coroutines suspend until the next display frame by posting a FrameResumeCallback that wraps
 * their continuation. postFrame fetches the Choreographer lazily on the main thread and caches it
 * in a volatile field. After that, awaitFrame posts to the cached instance without switching
 * threads.
 */
package app.overlay

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerHelper {
    @JvmField
    val INITIAL_VALUE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Tries to build an async main-thread handler; failures are swallowed and the result is not kept.
        runCatching { HandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    suspend fun awaitFrame(): Long {
        val cached = this.choreographer
        if (cached != null) {
            return suspendCancellableCoroutine { cont ->
                cached.postFrameCallback(FrameResumeCallback(cont, 0))
            }
        }
        return suspendCancellableCoroutine { cont ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                postFrame(cont)
            } else {
                // The Choreographer has to be obtained on the main thread.
                Dispatchers.Main.dispatch(cont.context, Runnable { postFrame(cont) })
            }
        }
    }

    @JvmStatic
    fun postFrame(cont: CancellableContinuation<Long>) {
        val local = this.choreographer
        val cgr =
            if (local == null) {
                val ch = Choreographer.getInstance()!!
                this.choreographer = ch
                ch
            } else {
                local
            }
        cgr.postFrameCallback(FrameResumeCallback(cont, 0))
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
}
