/*
 * Shows one of two bottom-sheet bodies, chosen by sheetType. A non-question type gets the
 * unavailable-option sheet, whose single action ends in onConsent, and the question type gets
 * agree and decline actions. Each action launches in coroutineScope, suspends on sheetState.hide()
 * and only then calls its callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets.MapAccessChangeOptionUnavailableBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.bottomsheets.MapQuestionAccessToMapForChildrenBottomSheet
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState

/** Content of the children visibility bottom sheet; each action hides the sheet before notifying. */
@OptIn(ExperimentalMaterial3Api::class)
private class MapConsentVisibilityChildrenBottomSheet2(
    private val sheetType: BottomSheetTypeMapUiState,
    private val state: Int,
    private val navController: Int,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onConsent: () -> Unit,
    private val onDecline: () -> Unit
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Full-width column that stacks from the top and centres its child horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) { when (sheetType == BottomSheetTypeMapUiState.MAP_QUESTION_ACCESS_TO_MAP) {

            // The equality test is false for every sheetType other than
            // MAP_QUESTION_ACCESS_TO_MAP, so any such value lands here.
            false ->
                MapAccessChangeOptionUnavailableBottomSheet {
                    // hide() is a suspend function and cannot run inside a plain click lambda, so
                    // it runs in a coroutine.
                    coroutineScope.launch {
                        sheetState.hide()
                        // This runs only after hide() returns, so it is skipped if the hide is
                        // cancelled.
                        onConsent()
                    }
                }

            else -> {
                // Only MAP_QUESTION_ACCESS_TO_MAP reaches this branch.
                MapQuestionAccessToMapForChildrenBottomSheet(
                    childCount = state,
                    variant = navController,
                    onClickDecline = {
                        coroutineScope.launch {
                            // Decline also closes the sheet before notifying, in the same order as
                            // agree.
                            sheetState.hide()
                            onDecline()
                        }
                    },
                    onClickAgree = {
                        coroutineScope.launch {
                            // Agree shares onConsent with the unavailable-option sheet, so the
                            // caller cannot tell the two apart.
                            sheetState.hide()
                            onConsent()
                        }
                    })
            }
        } }
    }
}
