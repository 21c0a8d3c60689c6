package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class ParentConsentsViewModel extends ViewModel {

    public final MutableStateFlow<ParentConsentsUiState> mutableState;
    public final StateFlow<ParentConsentsUiState> uiState;

    public ParentConsentsViewModel() {
        MutableStateFlow<ParentConsentsUiState> c = StateFlowKt.MutableStateFlow(new ParentConsentsUiState());
        this.mutableState = c;
        // uiState is a read-only view of the same flow held in mutableState, not a separate copy.
        this.uiState = FlowKt.asStateFlow(c);
    }

    /** Switches the tab between the parent's own consents and the children's. */
    public final void onChipClick(final ParentConsentChipType chipType) {
        ParentConsentsUiState it;
        do {
            it = this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(it, it.copy(it.isLoading(), it.isGeneralError(), it.getLastSendToApi(), chipType, it.getShowToast())));
    }

    /** Shows or hides the toast that confirms a copied child id. */
    public final void setVisibleToast(final boolean isVisible) {
        ParentConsentsUiState it;
        do {
            it = this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(it, it.copy(it.isLoading(), it.isGeneralError(), it.getLastSendToApi(), it.getChooseChipsType(), isVisible)));
    }
}
