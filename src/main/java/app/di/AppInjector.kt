package app.di

import org.zenmetix.mobile.SchoolInCloudApplication

/** Injects the application's members from the app component. */
interface AppInjector {
    fun injectSchoolInCloudApplication(application: SchoolInCloudApplication)
}
