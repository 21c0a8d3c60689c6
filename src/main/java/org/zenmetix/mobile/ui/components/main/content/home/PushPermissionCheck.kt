/*
 * Acts on a pending notification-permission request in the home state. If the request is non-null
 * and the permission is not granted, it clears the request in the view model's flow and opens the
 * first-ask permission screen. If the permission is already granted, the request is left in place.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState

@OptIn(ExperimentalPermissionsApi::class)
class PushPermissionCheck(
    private val state: State<HomeUiState>,
    private val permissionChecker: PermissionState,
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) {
    operator fun invoke() {
        state.value.askPermission?.also { askPermission ->
            if(!permissionChecker.status.isGranted) {
                val uiStateFlow = viewModel.uiStateFlow
                uiStateFlow.value = uiStateFlow.value.copy(askPermission = null)
                // For example, isFirstTime true gives the route
                // permissionNotificationFirstAsk?isFirstTimeOpen=true.
                navController.navigate("permissionNotificationFirstAsk?isFirstTimeOpen=${askPermission.isFirstTime}")
            }
        }
    }
}
