/*
 * Declares an empty androidx ViewModel subclass that adds no state or behaviour.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.blocked;

import androidx.lifecycle.ViewModel;

public final class ProfileBlockedBottomSheetViewModel extends ViewModel {
}
