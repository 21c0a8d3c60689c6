// Stand-in for Timber (com.jakewharton.timber), which is not served: errors go to Android's log.
package timber.log

import android.util.Log

object Timber {
    @JvmStatic
    fun e(t: Throwable) {
        Log.e("Timber", t.message, t)
    }
}
