// Stand-in for Hilt's ActivityRetainedComponentViewModel: the view model that keeps an activity's
// retained component alive across recreation, with its saved state handle holder.
package dagger.hilt.android.internal.managers

import androidx.lifecycle.ViewModel

class ActivityRetainedComponentViewModel(
    @JvmField val component: Any,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder
) : ViewModel()
