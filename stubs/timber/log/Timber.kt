// Stand-in for Timber's logging facade: what the app logs goes to android.util.Log under the
// "Timber" tag.
package timber.log

import android.util.Log

object Timber {
    @JvmStatic
    fun e(t: Throwable) {
        Log.e("Timber", t.message, t)
    }
}
