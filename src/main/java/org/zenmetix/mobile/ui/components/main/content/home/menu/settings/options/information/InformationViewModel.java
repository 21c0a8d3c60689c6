package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

import flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import flow.StateFlow;

import androidx.lifecycle.ViewModel;

import app.usecase.SessionRoleUseCase;

public final class InformationViewModel extends ViewModel {
    public final StateFlow uiState;

    public InformationViewModel(final SessionRoleUseCase roleProvider, final SessionRoleUseCase roleKindProvider) {
        super();
        // The role and role kind are read only once, here. No field keeps mutableState, so this
        // class never updates the state later.
        MutableStateFlow mutableState = MutableStateFlowFactory.create(new InformationUiState(roleProvider.resolveRole(), roleKindProvider.resolveRoleKind()));
        StateFlow uiState$iv = new StateFlow(mutableState);
        this.uiState = uiState$iv;
    }
}
