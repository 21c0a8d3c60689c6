/*
 * Holds an IsPushPermissionGranted dependency in a ViewModel, so it survives configuration
 * changes.
 */
package org.zenmetix.mobile.ui.components.push.view

import androidx.lifecycle.ViewModel
import permission.IsPushPermissionGranted

class TurnOnPushPermissionViewModel(
    val isPushPermissionGranted: IsPushPermissionGranted
) : ViewModel()
