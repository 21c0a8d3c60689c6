// Stand-in for Timber (com.jakewharton.timber), the Android logging library: the members the app calls, writing to android.util.Log.
package timber.log

import android.util.Log

object Timber {
    fun e(t: Throwable) {
        Log.e("Timber", t.message, t)
    }
}
