package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import Y8.g0_2;
import Y8.m0_2;
import Y8.z0_2;

import androidx.lifecycle.ViewModel;

public final class ParentConsentsViewModel extends ViewModel {

    public final z0_2 mutableState;
    public final g0_2 uiState;

    public ParentConsentsViewModel() {
        z0_2 c = m0_2.c(new ParentConsentsUiState(0));
        this.mutableState = c;
        // uiState is built over the same z0_2 instance held in mutableState, not a separate copy.
        this.uiState = new g0_2(c);
    }
}
