/*
 * Handles Firebase Cloud Messaging callbacks for the app: a refreshed registration token is stored
 * in CurrentDevice, and each incoming message is handed to showNotification. The service also
 * supplies its own Hilt component through a lazily created ServiceComponentManager. onCreate asks
 * for that component once, before calling super.onCreate.
 */
package org.zenmetix.mobile.firebase

import dagger.hilt.android.internal.managers.ServiceComponentManager as ComponentManager
import device.CurrentDevice
import entrypoints.ServiceEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import org.zenmetix.mobile.ui.main.showNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Volatile lets the unlocked null check in generatedComponent see a manager that another
     * thread fully published.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    override fun generatedComponent(): Any {
        // Double-checked locking builds only one manager per service instance, and later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // The injected flag keeps the entry-point lookup to once per instance, even if onCreate
        // runs again.
        if (!injected) {
            injected = true
            // Resolves the injection entry point; this service has no injected members
            generatedComponent() as ServiceEntryPoint
        }
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        // Each new token replaces the stored one, so the latest token wins.
        CurrentDevice.token = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification part gives the title and text; the data goes with the tap to the app
        showNotification(
            applicationContext,
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            remoteMessage.data
        )
    }
}
