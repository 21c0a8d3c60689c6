// Stand-in for Hilt's ApplicationContextModule: the module that hands the application context to the
// app's DI code.
package dagger.hilt.android.internal.modules

import android.content.Context

class ApplicationContextModule(@JvmField val context: Context)
