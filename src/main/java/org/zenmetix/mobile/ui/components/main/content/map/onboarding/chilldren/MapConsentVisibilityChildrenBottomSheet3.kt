/*
 * Holds the arguments for MapConsentVisibilityChildrenBottomSheet and renders that composable when
 * the instance is invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState

internal class MapConsentVisibilityChildrenBottomSheet3(
    private val sheetType: BottomSheetTypeMapUiState,
    private val state: Int,
    private val navController: Int,
    private val onConsentVisibilityChanged: () -> Unit,
    private val onDecline: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go in by position in constructor order, so reordering either list swaps values
        // of the same type, such as the two Ints or the two callbacks.
        MapConsentVisibilityChildrenBottomSheet(
            sheetType,
            state,
            navController,
            onConsentVisibilityChanged,
            onDecline
        )
    }
}
