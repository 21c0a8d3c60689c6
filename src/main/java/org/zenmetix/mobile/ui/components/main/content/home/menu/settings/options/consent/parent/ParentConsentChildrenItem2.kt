/*
 * Captures every argument of ParentConsentChildrenItem plus a changed mask, and replays that call
 * whenever the object is invoked as a (Composer, Int) -> Unit. The composable receives the ten
 * captured values in constructor order, while changed only feeds the flag computation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import model.ChildConsentItem

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

internal class ParentConsentChildrenItem2(
    private val item: ChildConsentItem,
    private val photoRequestListener: (Boolean, ChildConsentItem?) -> Unit,
    private val participateRegularLessonsConsentChangedListener: (Boolean, ChildConsentItem?) -> Unit,
    private val participateOnlineExamsConsentChangedListener: (Boolean, ChildConsentItem?) -> Unit,
    private val recordExamsConsentChangedListener: (Boolean, ChildConsentItem?) -> Unit,
    private val infoPhotoClickListener: (ChildConsentItem) -> Unit,
    private val infoParentalControlClickListener: (ChildConsentItem) -> Unit,
    private val showBottomSheetListener: (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit,
    private val isParentalConsentEnabled: Boolean,
    private val toggleShowDuplicatedConsentListener: (Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The incoming flags argument is ignored. Each invocation ORs 0x1 into the captured
        // changed value and passes the result through updateChangedFlags, so repeated invocations
        // start from the same mask; for example, changed 0 becomes 0x1 before updateChangedFlags.
        composer.runComposable(updateChangedFlags(flags = changed or 0x1)) {
            // Arguments are positional, so this order must match the composable's parameter list;
            // changed is not forwarded.
            org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentChildrenItem(
                item,
                photoRequestListener,
                participateRegularLessonsConsentChangedListener,
                participateOnlineExamsConsentChangedListener,
                recordExamsConsentChangedListener,
                infoPhotoClickListener,
                infoParentalControlClickListener,
                showBottomSheetListener,
                isParentalConsentEnabled,
                toggleShowDuplicatedConsentListener,
            )
        }
    }
}
