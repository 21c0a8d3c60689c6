package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

import Y8.g0_2;
import Y8.m0_2;
import Y8.z0_2;

import androidx.lifecycle.ViewModel;

public final class GradeDetailsViewModel extends ViewModel {

    public final g0_2 uiState;

    public GradeDetailsViewModel() {
        // Starts with empty details so uiState always has a value, even when nothing is stored.
        final z0_2 _uiState = m0_2.c(new GradeDetailsUiState(null));
        this.uiState = new g0_2(_uiState);
        // The stored details are read only here; a value set after construction is not picked up.
        final GradeDetails gradeDetails = LocalSessionGradeDetails.sessionGradeDetails;
        if (gradeDetails != null) {
            _uiState.m(null, new GradeDetailsUiState(gradeDetails));
        }
    }
}
