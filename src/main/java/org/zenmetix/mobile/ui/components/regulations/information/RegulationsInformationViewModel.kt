package org.zenmetix.mobile.ui.components.regulations.information;

import flow.MutableStateFlowFactory;
import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;

import androidx.lifecycle.ViewModel;

import app.usecase.SessionRoleUseCase;

/**
 * Holds the state of the regulations information screen, built from the session role.
 */
public final class RegulationsInformationViewModel extends ViewModel {

    /**
     * Writable flow; uiState below wraps this same instance rather than holding its own.
     */
    public final MutableStateFlow state;

    public final ReadonlyStateFlow uiState;

    public RegulationsInformationViewModel(SessionRoleUseCase sessionRoleUseCase) {
        super();
        
        // The role is resolved once here, so a later role change does not reach this screen's
        // state.
        this.state = MutableStateFlowFactory.create(new RegulationsInformationUiState(sessionRoleUseCase.resolveRoleKind(), 6));
        this.uiState = new ReadonlyStateFlow(this.state);
    }
}
