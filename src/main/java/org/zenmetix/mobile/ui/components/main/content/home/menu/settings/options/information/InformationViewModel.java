/*
 * Builds one InformationViewModel state at construction from two session role lookups: resolveRole
 * on the first provider and resolveRoleKind on the second. The mutable flow lives only in a local
 * variable, and just its read-only view is kept in uiState. No code in the class can change the
 * state after the constructor returns.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import app.usecase.SessionRoleUseCase;

public final class InformationViewModel extends ViewModel {
    public final StateFlow<InformationUiState> uiState;

    public InformationViewModel(final SessionRoleUseCase roleProvider, final SessionRoleUseCase roleKindProvider) {
        super();
        MutableStateFlow<InformationUiState> mutableState = StateFlowKt.MutableStateFlow(new InformationUiState(roleProvider.resolveRole(), roleKindProvider.resolveRoleKind()));
        StateFlow<InformationUiState> uiState$iv = FlowKt.asStateFlow(mutableState);
        this.uiState = uiState$iv;
    }
}
