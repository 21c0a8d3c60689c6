/*
 * Shows a full-height modal bottom sheet whose content depends on bottomSheetType: four consent
 * questions and five information texts about a child. In every question sheet, agreeing only calls
 * hideBottomSheetView, while declining calls the matching consent callback with true and a null
 * item. Information sheets only offer dismissal, and three of them show childConsentItem's name,
 * which is null when no item is given. Dismissing the sheet waits for the hide animation to finish
 * before telling the caller, so the caller should stop composing this sheet only from
 * hideBottomSheetView.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import db.UserRole
import kotlinx.coroutines.launch
import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentQuestionAccessToPsychologicalConsultationBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentQuestionAccessToRecordingOfExamsBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsentQuestionAccessToTakingExamsOnlineBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.ConsultationInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.RecordingOfExamsInformationSheetView as ContentRecordingOfExamsSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MapInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MapQuestionAccessToMapForChildrenBottomSheet as MapQuestionAccessToMapForOneChildrenBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.MarketingInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets.TakingExamsOnlineInformationSheetView
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.shapeTopRounded

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConsentChildrenBottomSheet(
    bottomSheetType: BottomSheetTypeConsentChooseChildrenUiState,
    accessGranted: Boolean,
    hideBottomSheetView: () -> Unit,
    changeConsentVisibilityOnTheMap: (Boolean, ChildConsentItem?) -> Unit,
    changeConsentTakingExamsOnline: (Boolean, ChildConsentItem?) -> Unit,
    changeConsentRecordingOfExams: (Boolean, ChildConsentItem?) -> Unit,
    changeConsentPsychologicalConsultation: (Boolean, ChildConsentItem?) -> Unit,
    childConsentItem: ChildConsentItem?,
) {


    // With skipPartiallyExpanded set, the sheet opens straight to full height and hide() goes
    // directly to hidden, with no half-height stop in between.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // hide() is a suspend function but onDismissRequest is a plain lambda, so the hide runs in
    // this scope, which is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // dragHandle is null, so no handle is drawn above the content. Shape and colours come from the
    // theme values.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // This suspends until the hide animation ends. Calling hideBottomSheetView first
                // would let the caller drop the sheet while it is still sliding away.
                sheetState.hide()
                // Only dismissals through the sheet itself (scrim tap, back or swipe) take this
                // animated path. The buttons inside call hideBottomSheetView directly.
                hideBottomSheetView()
            }
        },
        sheetState = sheetState,
        shape = shapeTopRounded,
        containerColor = color01,
        scrimColor = color33,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each branch fills the same column, so only one inner sheet is shown at a time.
            when (bottomSheetType) {
                BottomSheetTypeConsentChooseChildrenUiState.QUESTION_CONSENT_MAP_ACCESS -> {
                    // The lambda is remembered with the callback as its key, so the child gets the
                    // same instance on every recomposition. A new callback instance, for example
                    // one built inline by the caller, creates a new lambda.
                    val onConsentChanged =
                        remember(changeConsentVisibilityOnTheMap) { { changeConsentVisibilityOnTheMap(true, null) } }
                    MapQuestionAccessToMapForOneChildrenBottomSheet(
                        onClickAgree = hideBottomSheetView,
                        onClickDecline = onConsentChanged,
                    )
                }
                // accessGranted is passed on as showExtraText, and the same flag becomes
                // alternateText in the recording branch below.
                BottomSheetTypeConsentChooseChildrenUiState.QUESTION_CONSENT_TAKING_EXAMS_ONLINE -> {
                    val onConsentChanged =
                        remember(changeConsentTakingExamsOnline) { { changeConsentTakingExamsOnline(true, null) } }
                    ConsentQuestionAccessToTakingExamsOnlineBottomSheet(
                        showExtraText = accessGranted,
                        onClickAgree = hideBottomSheetView,
                        onClickDecline = onConsentChanged,
                    )
                }
                // Here too decline sends true with a null item, so the callback cannot tell which
                // child is meant from this call.
                BottomSheetTypeConsentChooseChildrenUiState.QUESTION_CONSENT_RECORD_OF_EXAMS -> {
                    val onConsentChanged =
                        remember(changeConsentRecordingOfExams) { { changeConsentRecordingOfExams(true, null) } }
                    ConsentQuestionAccessToRecordingOfExamsBottomSheet(
                        alternateText = accessGranted,
                        onClickAgree = hideBottomSheetView,
                        onClickDecline = onConsentChanged,
                    )
                }
                // This is the only question branch without an accessGranted-based flag.
                BottomSheetTypeConsentChooseChildrenUiState.QUESTION_CONSENT_PSYCHOLOGICAL_CONSULTATION -> {
                    val onConsentChanged =
                        remember(changeConsentPsychologicalConsultation) { { changeConsentPsychologicalConsultation(true, null) } }
                    ConsentQuestionAccessToPsychologicalConsultationBottomSheet(
                        onClickAgree = hideBottomSheetView,
                        onClickDecline = onConsentChanged,
                    )
                }
                // The role is fixed to UserRole.student whatever the caller is, and no child data
                // is passed.
                BottomSheetTypeConsentChooseChildrenUiState.INFORMATION_MARKETING -> {
                    MarketingInformationSheetView(
                        onClickDismiss = hideBottomSheetView,
                        userRole = UserRole.student
                    )
                }
                // singleChildren is always true here, so this sheet is always shown in its
                // single-child form.
                BottomSheetTypeConsentChooseChildrenUiState.INFORMATION_ACCESS_TO_MAP -> {
                    MapInformationSheetView(
                        onClickDismiss = hideBottomSheetView,
                        singleChildren = true
                    )
                }
                // hasConsent is always true, so the consent state of childConsentItem is never
                // read. Only its name is used, and that is null when the item is null.
                BottomSheetTypeConsentChooseChildrenUiState.INFORMATION_ACCESS_TO_RECORD_OF_EXAMS -> {
                    ContentRecordingOfExamsSheetView(
                        onClickDismiss = hideBottomSheetView,
                        studentName = childConsentItem?.name,
                        hasConsent = true,
                    )
                }
                // The child's name is passed as examName. With showDetails fixed to true, the
                // details part is always requested.
                BottomSheetTypeConsentChooseChildrenUiState.INFORMATION_ACCESS_TO_ATTACK_ONLINE_EXAMS -> {
                    TakingExamsOnlineInformationSheetView(
                        onClickDismiss = hideBottomSheetView,
                        examName = childConsentItem?.name,
                        showDetails = true,
                    )
                }
                // The child's name is the message, so with a null item the message is null.
                BottomSheetTypeConsentChooseChildrenUiState.INFORMATION_PSYCHOLOGICAL_CONSULTATION -> {
                    ConsultationInformationSheetView(
                        message = childConsentItem?.name,
                        onClickDismiss = hideBottomSheetView,
                    )
                }
                else -> {}
            }
        }
    }

}
