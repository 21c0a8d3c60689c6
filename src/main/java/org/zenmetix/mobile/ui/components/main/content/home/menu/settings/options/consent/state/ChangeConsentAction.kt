package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state

/**
 * Only the two nested classes extend this. Each one fixes its own bottom sheet type, so the type
 * alone tells which consent an action concerns; instances of one class differ only by the flag.
 */
sealed class ChangeConsentAction {

    abstract val bottomSheetType: ConsentBottomSheetViewTypeState

    abstract val wasStatusChanged: Boolean

    data class OnlineExams(override val wasStatusChanged: Boolean) : ChangeConsentAction() {
        override val bottomSheetType: ConsentBottomSheetViewTypeState = ConsentBottomSheetViewTypeState.TAKE_ONLINE_EXAMS_VIEW
    }

    data class RecordExams(override val wasStatusChanged: Boolean) : ChangeConsentAction() {
        override val bottomSheetType: ConsentBottomSheetViewTypeState = ConsentBottomSheetViewTypeState.RECORD_EXAMS_VIEW
    }
}
