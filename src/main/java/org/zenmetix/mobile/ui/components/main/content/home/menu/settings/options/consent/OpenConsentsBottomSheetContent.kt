/*
 * Renders the body of a consent bottom sheet by picking one of nine sheet composables from the
 * ordinal of the given view-type state, inside a column padded for the navigation bar. Agree and
 * information actions call onDismiss directly. Decline-style actions launch a coroutine in the
 * supplied scope that first suspends on sheetState.hide() and only then reports through
 * onConsentChanged, onMarketingChanged or onExamsChanged. The caller owns both the scope and the
 * sheet state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import db.UserRole as RoleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentQuestionAccessToRecordingOfExamsBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentQuestionAccessToTakingExamsOnlineBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.RecordingOfExamsInformationSheetView as ContentRecordingOfExamsSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MapInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MarketingInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.OpenMapBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.TakingExamsOnlineInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapQuestionAccessToMapBottomSheet
import app.role.Role as UserRole

/**
 * Declared on ColumnScope, so it can only be called inside a column's content; it keeps no state
 * and decides everything from its arguments on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ColumnScope.OpenConsentsBottomSheetContent(
    state: ConsentBottomSheetViewTypeState,
    onDismiss: () -> Unit,
    userRole: UserRole,
    scope: CoroutineScope,
    sheetState: SheetState,
    onConsentChanged: (Boolean) -> Unit,
    onMarketingChanged: (Boolean) -> Unit,
    onExamsChanged: (ChangeConsentAction) -> Unit,
) {
    // Every sheet receives onDismiss as its close action directly, without the hide() step the click
    // handlers go through.
    Column(
        modifier = Modifier.navigationBarsPadding()
    ) {
        // Sheet variants follow the declaration order of ConsentBottomSheetViewTypeState.
        when (state.ordinal) {
            // Ordinal 0 passes on the shouldAgree flag from the sheet's dismiss callback
            // unchanged, so a dismissal can report either true or false.
            0 -> {
                ConsentBottomSheet(
                    onClickPositive = onDismiss,
                    onClickDismiss = { shouldAgree ->
                        scope.launch {
                            // hide() suspends until the sheet is hidden, so the consent callback
                            // fires only after that; if the coroutine is cancelled during hide(),
                            // the callback is skipped.
                            sheetState.hide()
                            onConsentChanged(shouldAgree)
                        }
                    },
                )
            }

            1 -> {
                MapQuestionAccessToMapBottomSheet(
                    onClose = onDismiss,
                    onClick = {
                        scope.launch {
                            sheetState.hide()
                            // This branch always reports marketing as false; no path here reports
                            // true.
                            onMarketingChanged(false)
                        }
                    },
                    buttonText = stringResource(2131951908)
                )
            }

            // Ordinal 2 offers only an agree action, which just dismisses and reports no change.
            2 -> {
                OpenMapBottomSheet(
                    onClickAgree = onDismiss,
                )
            }

            // Ordinals 3 and 4 share one shape: agree only dismisses, while decline hides the
            // sheet and then sends the matching ChangeConsentAction with false.
            3 -> {
                ConsentQuestionAccessToRecordingOfExamsBottomSheet(
                    onClickAgree = onDismiss,
                    onClickDecline = {
                        scope.launch {
                            sheetState.hide()
                            onExamsChanged(ChangeConsentAction.RecordExams(false))
                        }
                    }
                )
            }

            4 -> {
                ConsentQuestionAccessToTakingExamsOnlineBottomSheet(
                    onClickAgree = onDismiss,
                    onClickDecline = {
                        scope.launch {
                            sheetState.hide()
                            // Only declining reaches onExamsChanged; agreeing reports nothing.
                            onExamsChanged(ChangeConsentAction.OnlineExams(false))
                        }
                    },
                )
            }

            // Maps the app role to the database role: userRole ordinal 2 gives parent, and any
            // other ordinal, for example 0 or 1, gives student.
            5 -> {
                MarketingInformationSheetView(
                    onClickDismiss = onDismiss,
                    userRole = if (userRole.ordinal == 2) RoleType.parent else RoleType.student,
                )
            }

            // Ordinals 6 to 8 are read-only information sheets that pass false as their second
            // positional argument and can only dismiss.
            6 -> {
                MapInformationSheetView(
                    onClickDismiss = onDismiss,
                    false,
                )
            }

            7 -> {
                ContentRecordingOfExamsSheetView(
                    onClickDismiss = onDismiss,
                    false,
                )
            }

            8 -> {
                TakingExamsOnlineInformationSheetView(
                    onClickDismiss = onDismiss,
                    false,
                )
            }
            else -> {}
        }
    }
}
