/*
 * Exposes grade details as a read-only StateFlow. The constructor first sets a state holding null.
 * If the shared static LocalSessionGradeDetails.sessionGradeDetails is non-null at that moment, it
 * replaces that state with one holding those details. Later changes to the static field are not
 * picked up.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class GradeDetailsViewModel extends ViewModel {

    public final StateFlow<GradeDetailsUiState> uiState;

    public GradeDetailsViewModel() {
        final MutableStateFlow<GradeDetailsUiState> _uiState = StateFlowKt.MutableStateFlow(new GradeDetailsUiState(null));
        this.uiState = FlowKt.asStateFlow(_uiState);
        final GradeDetails gradeDetails = LocalSessionGradeDetails.sessionGradeDetails;
        if (gradeDetails != null) {
            _uiState.setValue(new GradeDetailsUiState(gradeDetails));
        }
    }
}
