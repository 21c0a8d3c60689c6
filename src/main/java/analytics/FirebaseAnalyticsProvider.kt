package analytics

import firebase.FirebaseAppHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * An object that provides a single instance of [FirebaseAnalytics].
 *
 * This object is used to ensure that the app only has one instance of [FirebaseAnalytics].
 *
 * The instance is lazily initialized, so the first time it is accessed, the instance will be created.
 *
 * The instance is thread-safe and can be accessed from any thread.
 */
object FirebaseAnalyticsProvider {
    /**
     * The single instance of [FirebaseAnalytics].
     *
     * This property is annotated with [Volatile] to ensure that it is visible to all threads.
     *
     * The first time this property is accessed, the instance will be created.
     */
    @Volatile
    var instance: FirebaseAnalytics? = null

    /**
     * A lock object used to synchronize access to the [instance] property.
     *
     * This lock object is used to ensure that only one thread can create the instance at a time.
     */
    val lock = Any()

    /**
     * Returns the single instance of [FirebaseAnalytics].
     *
     * This method is thread-safe and can be called from any thread.
     *
     * The first time this method is called, the instance will be created.
     *
     * @return The single instance of [FirebaseAnalytics].
     */
    fun getAnalytics(): FirebaseAnalytics {
        // The unlocked first check lets calls after creation skip the lock, and the volatile field
        // makes the published instance visible to them.
        if (instance == null) {
            synchronized(lock) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    val manager = FirebaseAppHolder.getInstance()
                    // The app holder is initialized before its app is used to obtain the analytics
                    // instance.
                    manager.initialize()
                    instance = FirebaseAnalytics.getInstance(manager.app)
                }
            }
        }
        return instance!!
    }
}
