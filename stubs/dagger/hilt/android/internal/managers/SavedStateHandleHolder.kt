// Stand-in for Hilt's SavedStateHandleHolder: keeps the activity's creation extras, from which the
// view models' saved state handles are made.
package dagger.hilt.android.internal.managers

import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHandleHolder(@JvmField var extras: CreationExtras? = null)
