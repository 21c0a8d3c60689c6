// Stand-in for Hilt's @HiltViewModel marker (dagger.hilt.android.lifecycle), which is not served:
// the app's own DI (app/di) builds the view models, so the marker only documents the class.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltViewModel
