// Stand-in for Hilt's ServiceComponentManager: builds a service's component, once, with the
// application component's service-component builder.
package dagger.hilt.android.internal.managers

import android.app.Service
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager

class ServiceComponentManager(private val service: Service) : GeneratedComponentManager<Any> {
    private var component: Any? = null

    interface ServiceComponentBuilderEntryPoint {
        fun serviceComponentBuilder(): ServiceComponentBuilder
    }

    /**
     * Unlike Hilt, no IllegalStateException when the service's application is not a Hilt
     * application.
     */
    override fun generatedComponent(): Any = component ?: synchronized(this) {
        component ?: EntryPoints.get(service.application, ServiceComponentBuilderEntryPoint::class.java)
            .serviceComponentBuilder().service(service).build().also { component = it }
    }
}
