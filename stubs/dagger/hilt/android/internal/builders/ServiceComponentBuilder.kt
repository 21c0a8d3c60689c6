// Stand-in for Hilt's ServiceComponentBuilder: how the app's DI code hands out a service's component.
package dagger.hilt.android.internal.builders

import android.app.Service

interface ServiceComponentBuilder {
    fun service(service: Service): ServiceComponentBuilder
    fun build(): Any
}
